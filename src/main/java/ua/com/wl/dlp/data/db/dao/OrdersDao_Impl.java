/*
 * Stores the consumer's orders in the orders table, one row per order holding its id, list
 * position, last sync time and the order as JSON. Reads turn a row back into an Order through
 * toOrder, which fills lastSync from its own column; writes go through ConsumerDao_Impl.write.
 * observeOrders gives a flow of the whole list sorted by position, refreshed whenever the table
 * changes.
 */
package ua.com.wl.dlp.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import ua.com.wl.dlp.data.db.Converters;
import ua.com.wl.dlp.data.db.entities.orders.order.Order;

public final class OrdersDao_Impl implements OrdersDao {
    private final RoomDatabase __db;

    public OrdersDao_Impl(RoomDatabase database) {
        this.__db = database;
    }

    /**
     * Columns are found by name, so this works with SELECT * whatever the column order. lastSync
     * is set from the last_sync column after parsing, so the column value is what callers see.
     */
    private static Order toOrder(Cursor cursor) {
        Order order = Converters.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("data")), Order.class);
        order.setLastSync(cursor.getLong(cursor.getColumnIndexOrThrow("last_sync")));
        return order;
    }

    @Override
    public Object containsOrder(int id, Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM orders WHERE id = ?", 1);
        query.bindLong(1, id);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    // COUNT(*) always yields one row; the order exists when that count is above
                    // zero.
                    return cursor.moveToFirst() && cursor.getInt(0) > 0;
                } finally {
                    cursor.close();
                }
            }
        }, continuation);
    }

    @Override
    public Object getOrder(int id, Continuation<? super Order> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM orders WHERE id = ?", 1);
        query.bindLong(1, id);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Order>() {
            @Override
            public Order call() {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    // Returns null when no row has the id.
                    return cursor.moveToFirst() ? toOrder(cursor) : null;
                } finally {
                    cursor.close();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(Order order, Continuation<? super Unit> continuation) {
        // position and last_sync are written both as columns and inside the JSON, and the position
        // column is what the list is sorted on. lastSync is a Long, so write binds it as a long.
        return ConsumerDao_Impl.write(__db, "INSERT INTO orders (id, position, last_sync, data) VALUES (?, ?, ?, ?)",
                new Object[]{order.getId(), order.getPosition(), order.getLastSync(), Converters.toJson(order)}, continuation);
    }

    @Override
    public Object update(Order order, Continuation<? super Unit> continuation) {
        // The id comes last to match the WHERE placeholder.
        return ConsumerDao_Impl.write(__db, "UPDATE orders SET position = ?, last_sync = ?, data = ? WHERE id = ?",
                new Object[]{order.getPosition(), order.getLastSync(), Converters.toJson(order), order.getId()}, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return ConsumerDao_Impl.write(__db, "DELETE FROM orders", new Object[0], continuation);
    }

    @Override
    public Flow<List<Order>> observeOrders() {
        // Rows are parsed in cursor order, which follows position; an empty table gives an empty
        // list, never null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM orders ORDER BY position", 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"orders"}, new Callable<List<Order>>() {
            @Override
            public List<Order> call() {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    List<Order> orders = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) orders.add(toOrder(cursor));
                    return orders;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
