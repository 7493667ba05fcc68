/*
 * Saves and reads rows of the `last_pre_order` table through Room for coroutine callers. The
 * constructor pairs an INSERT and an UPDATE statement that bind the same six columns in the same
 * order. `upsert` runs them inside a write transaction, and `getById` runs a one-row SELECT that
 * can be cancelled. Both hand their work to `CoroutinesRoom.execute` and deliver the result
 * through the given `Continuation`.
 */
package ua.com.wl.dlp.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.pre_orders.LastPreOrder;

public final class LastPreOrderDao_Impl implements LastPreOrderDao {
    public final RoomDatabase __db;
    public final EntityUpsertionAdapter<LastPreOrder> __upsertionAdapterOfLastPreOrder;

    public LastPreOrderDao_Impl(UployalDatabase database) {
        this.__db = database;
        // Room's upsertion adapter tries the insert first and falls back to the update statement
        // when the insert hits a uniqueness conflict on the row.
        this.__upsertionAdapterOfLastPreOrder = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<LastPreOrder>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT INTO `last_pre_order` (`id`,`pre_order_id`,`readiness_datetime`,`is_online_payment`,`is_not_paid`,`show_dialog_ordering_created`) VALUES (?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, LastPreOrder entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.preOrderId);
                statement.bindString(3, entity.readinessDateTime);
                // Booleans are stored as integers 1 or 0, and `getById` turns any nonzero value
                // back into true. For example, a stored 1 in `is_online_payment` comes back as
                // true.
                statement.bindLong(4, entity.isOnlinePayment ? 1L : 0L);
                statement.bindLong(5, entity.isNotPaid ? 1L : 0L);
                statement.bindLong(6, entity.showDialogOrderingCreated ? 1L : 0L);
            }
        }, new EntityDeletionOrUpdateAdapter<LastPreOrder>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE `last_pre_order` SET `id` = ?,`pre_order_id` = ?,`readiness_datetime` = ?,`is_online_payment` = ?,`is_not_paid` = ?,`show_dialog_ordering_created` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, LastPreOrder entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.preOrderId);
                statement.bindString(3, entity.readinessDateTime);
                statement.bindLong(4, entity.isOnlinePayment ? 1L : 0L);
                statement.bindLong(5, entity.isNotPaid ? 1L : 0L);
                statement.bindLong(6, entity.showDialogOrderingCreated ? 1L : 0L);
                // The seventh placeholder fills the WHERE clause with the entity's own id, so the
                // update only touches the row with that id and rewrites `id` to the value it
                // already has.
                statement.bindLong(7, entity.id);
            }
        });
    }

    @Override // ua.com.wl.dlp.data.db.dao.LastPreOrderDao
    public Object upsert(final LastPreOrder order, Continuation<? super Unit> continuation) {
        // Passing true marks this as a write transaction, so Room dispatches it onto its
        // transaction executor instead of running it on the caller's thread.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The transaction lets a failed insert and the fallback update commit or roll back
                // together. If `setTransactionSuccessful` is never reached, `endTransaction` in
                // the finally block discards the changes.
                LastPreOrderDao_Impl.this.__db.beginTransaction();
                try {
                    LastPreOrderDao_Impl.this.__upsertionAdapterOfLastPreOrder.upsert(order);
                    LastPreOrderDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LastPreOrderDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // ua.com.wl.dlp.data.db.dao.LastPreOrderDao
    public Object getById(int id, Continuation<? super LastPreOrder> continuation) {
        // The query is taken from Room's statement pool with one bind slot. It is returned to the
        // pool in `finalize` rather than here, because the query must stay alive until the
        // asynchronous call runs.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM last_pre_order WHERE id = ? LIMIT 1", 1);
        query.bindLong(1, id);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // Passing false means no transaction is opened for the read. The signal lets cancelling
        // the coroutine abort the running query.
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable<LastPreOrder>() {
            @Override // java.util.concurrent.Callable
            public LastPreOrder call() throws Exception {
                Cursor cursor = DBUtil.query(LastPreOrderDao_Impl.this.__db, query, false, null);
                try {
                    // Columns are looked up by name, so a schema lacking any of these six columns
                    // throws instead of reading the wrong column.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int preOrderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_id");
                    int readinessDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readiness_datetime");
                    int isOnlinePaymentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_online_payment");
                    int isNotPaidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_not_paid");
                    int showDialogIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_dialog_ordering_created");
                    // Stays null when no row matches. For example, `getById(5)` on a table without
                    // id 5 resumes the caller with null.
                    LastPreOrder lastPreOrder = null;
                    if (cursor.moveToFirst()) {
                        lastPreOrder = new LastPreOrder(cursor.getInt(idIndex), cursor.getInt(preOrderIdIndex), cursor.getString(readinessDateTimeIndex), cursor.getInt(isOnlinePaymentIndex) != 0, cursor.getInt(isNotPaidIndex) != 0, cursor.getInt(showDialogIndex) != 0);
                    }
                    return lastPreOrder;
                } finally {
                    // Closing in finally frees the cursor even when building the entity throws.
                    cursor.close();
                }
            }

            @Override // java.lang.Object
            protected void finalize() {
                query.release();
            }
        }, continuation);
    }
}
