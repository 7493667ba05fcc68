package ua.com.wl.dlp.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.internal.auth.a_2;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.pre_orders.LastPreOrder;

public final class LastPreOrderDao_Impl implements LastPreOrderDao {
    public final RoomDatabase __db;
    public final EntityUpsertionAdapter<LastPreOrder> __upsertionAdapterOfLastPreOrder;

    public LastPreOrderDao_Impl(UployalDatabase database) {
        this.__db = database;
        this.__upsertionAdapterOfLastPreOrder = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<LastPreOrder>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String c() {
                return "INSERT INTO `last_pre_order` (`id`,`pre_order_id`,`readiness_datetime`,`is_online_payment`,`is_not_paid`,`show_dialog_ordering_created`) VALUES (?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void e(SupportSQLiteStatement statement, LastPreOrder entity) {
                statement.e0(1, entity.id);
                statement.e0(2, entity.preOrderId);
                statement.J(3, entity.readinessDateTime);
                statement.e0(4, entity.isOnlinePayment ? 1L : 0L);
                statement.e0(5, entity.isNotPaid ? 1L : 0L);
                statement.e0(6, entity.showDialogOrderingCreated ? 1L : 0L);
            }
        }, new EntityDeletionOrUpdateAdapter<LastPreOrder>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String c() {
                return "UPDATE `last_pre_order` SET `id` = ?,`pre_order_id` = ?,`readiness_datetime` = ?,`is_online_payment` = ?,`is_not_paid` = ?,`show_dialog_ordering_created` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void e(SupportSQLiteStatement statement, LastPreOrder entity) {
                statement.e0(1, entity.id);
                statement.e0(2, entity.preOrderId);
                statement.J(3, entity.readinessDateTime);
                statement.e0(4, entity.isOnlinePayment ? 1L : 0L);
                statement.e0(5, entity.isNotPaid ? 1L : 0L);
                statement.e0(6, entity.showDialogOrderingCreated ? 1L : 0L);
                statement.e0(7, entity.id);
            }
        });
    }

    @Override // ua.com.wl.dlp.data.db.dao.LastPreOrderDao
    public Object upsert(final LastPreOrder order, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.c(this.__db, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                LastPreOrderDao_Impl.this.__db.c();
                try {
                    EntityUpsertionAdapter<LastPreOrder> adapter = LastPreOrderDao_Impl.this.__upsertionAdapterOfLastPreOrder;
                    try {
                        adapter.a.f(order);
                    } catch (SQLiteConstraintException e) {
                        // Fall back to an update only when the insert hit a unique constraint
                        String message = e.getMessage();
                        if (message == null) {
                            throw e;
                        }
                        if (!StringsKt.n(message, "unique", true) && !StringsKt.n(message, "2067", false)
                                && !StringsKt.n(message, "1555", false)) {
                            throw e;
                        }
                        adapter.b.f(order);
                    }
                    LastPreOrderDao_Impl.this.__db.s();
                    return Unit.a;
                } finally {
                    LastPreOrderDao_Impl.this.__db.g();
                }
            }
        }, continuation);
    }

    @Override // ua.com.wl.dlp.data.db.dao.LastPreOrderDao
    public Object getById(int id, Continuation<? super LastPreOrder> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.Companion.a(1, "SELECT * FROM last_pre_order WHERE id = ? LIMIT 1");
        CancellationSignal signal = a_2.a(query, 1, id);
        return CoroutinesRoom.b(this.__db, signal, new Callable<LastPreOrder>() {
            @Override // java.util.concurrent.Callable
            public LastPreOrder call() throws Exception {
                Cursor cursor = a_2.c(LastPreOrderDao_Impl.this.__db, query, false);
                try {
                    int idIndex = a_2.d(cursor, "id");
                    int preOrderIdIndex = a_2.d(cursor, "pre_order_id");
                    int readinessDateTimeIndex = a_2.d(cursor, "readiness_datetime");
                    int isOnlinePaymentIndex = a_2.d(cursor, "is_online_payment");
                    int isNotPaidIndex = a_2.d(cursor, "is_not_paid");
                    int showDialogIndex = a_2.d(cursor, "show_dialog_ordering_created");
                    LastPreOrder lastPreOrder = null;
                    if (cursor.moveToFirst()) {
                        lastPreOrder = new LastPreOrder(cursor.getInt(idIndex), cursor.getInt(preOrderIdIndex), cursor.getString(readinessDateTimeIndex), cursor.getInt(isOnlinePaymentIndex) != 0, cursor.getInt(isNotPaidIndex) != 0, cursor.getInt(showDialogIndex) != 0);
                    }
                    return lastPreOrder;
                } finally {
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
