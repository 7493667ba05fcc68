/*
 * Stores the business's cities and shop chains in SQLite through Room and exposes them as suspend
 * calls and flows. Reads build a RoomSQLiteQuery and hand a Callable to CoroutinesRoom, which runs
 * it off the caller's thread. Single-statement writes go through ConsumerDao_Impl.write, while
 * replacing chains runs its own delete-and-insert transaction. updateNativeCity leaves exactly the
 * chosen row marked (or none), and getNativeCity and observeNativeCity read that row. All members
 * share the one RoomDatabase given to the constructor.
 */
package ua.com.wl.dlp.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import ua.com.wl.dlp.data.db.entities.shop.Chain;
import ua.com.wl.dlp.data.db.entities.shop.City;

public final class CitiesDao_Impl implements CitiesDao {
    private final RoomDatabase __db;

    public CitiesDao_Impl(RoomDatabase database) {
        this.__db = database;
    }

    /**
     * Builds a reader for the first row of a query whose columns are id, name and is_native in
     * that order, because fields are read by position. It returns null when the query yields no
     * rows, and is shared by the id lookup, the one-shot native read and the native flow.
     */
    private Callable<City> cityQuery(final RoomSQLiteQuery query) {
        return new Callable<City>() {
            @Override
            public City call() {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    if (!cursor.moveToFirst()) return null;
                    // is_native is an integer column, and any nonzero value reads as true, so the
                    // 1 and 0 the writes store map back to true and false.
                    return new City(cursor.getInt(0), cursor.getString(1), cursor.getInt(2) != 0);
                } finally {
                    cursor.close();
                }
            }
        };
    }

    @Override
    public Object containsCity(int id, Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, name, is_native FROM city WHERE id = ?", 1);
        query.bindLong(1, id);
        final Callable<City> city = cityQuery(query);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // A city exists exactly when the id lookup yields a row; the full row is read only
                // to test it for null.
                return city.call() != null;
            }
        }, continuation);
    }

    @Override
    public Object insertCity(City city, Continuation<? super Unit> continuation) {
        // The boolean is turned into 1 or 0 here because write binds every argument that is not a
        // Number through its string form.
        return ConsumerDao_Impl.write(__db, "INSERT INTO city (id, name, is_native) VALUES (?, ?, ?)",
                new Object[]{city.getId(), city.getName(), city.isNative() ? 1 : 0}, continuation);
    }

    @Override
    public Object updateCity(City city, Continuation<? super Unit> continuation) {
        // Arguments follow the placeholders: name, is_native, then the id for the WHERE clause.
        return ConsumerDao_Impl.write(__db, "UPDATE city SET name = ?, is_native = ? WHERE id = ?",
                new Object[]{city.getName(), city.isNative() ? 1 : 0, city.getId()}, continuation);
    }

    @Override
    public Object updateNativeCity(int id, Continuation<? super Unit> continuation) {
        // One statement sets every row, because the comparison is 1 only for the matching id and 0
        // elsewhere. With id 5, row 5 becomes native and all others lose the mark; an id with no
        // row clears the mark everywhere.
        return ConsumerDao_Impl.write(__db, "UPDATE city SET is_native = (id = ?)", new Object[]{id}, continuation);
    }

    @Override
    public Object getNativeCity(Continuation<? super City> continuation) {
        // LIMIT 1 picks a single row if several are marked; with none the result is null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, name, is_native FROM city WHERE is_native = 1 LIMIT 1", 0);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), cityQuery(query), continuation);
    }

    @Override
    public Flow<City> observeNativeCity() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, name, is_native FROM city WHERE is_native = 1 LIMIT 1", 0);
        // createFlow re-runs the reader each time the city table changes, and emits null while no
        // city is marked native.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"city"}, cityQuery(query));
    }

    @Override
    public Object replaceChains(final List<Chain> chains, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Deleting and inserting in one transaction means readers never see a half-filled
                // table, and a failing insert rolls back to the previous chains. An empty list
                // leaves the table empty.
                __db.beginTransaction();
                try {
                    __db.compileStatement("DELETE FROM chain").executeUpdateDelete();
                    for (Chain chain : chains) {
                        androidx.sqlite.db.SupportSQLiteStatement stmt = __db.compileStatement(
                                "INSERT INTO chain (id, name, establishments_count, is_current) VALUES (?, ?, ?, ?)");
                        stmt.bindLong(1, chain.getId());
                        // A null name or count is bound as SQL NULL so it reads back as null; logo
                        // has no column here, so chains read back carry the default null logo.
                        if (chain.getName() == null) stmt.bindNull(2); else stmt.bindString(2, chain.getName());
                        if (chain.getEstablishmentsCount() == null) stmt.bindNull(3); else stmt.bindLong(3, chain.getEstablishmentsCount());
                        stmt.bindLong(4, chain.isCurrent() ? 1 : 0);
                        stmt.executeInsert();
                    }
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getCurrentChain(Continuation<? super Chain> continuation) {
        // A bare is_current treats any nonzero value as true, which matches the 1 written for the
        // current chain.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT id, name, establishments_count, is_current FROM chain WHERE is_current LIMIT 1", 0);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Chain>() {
            @Override
            public Chain call() {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    if (!cursor.moveToFirst()) return null;
                    // isNull is checked first because getInt would read a NULL count as 0.
                    return new Chain(cursor.getInt(0), cursor.getString(1), cursor.isNull(2) ? null : cursor.getInt(2), cursor.getInt(3) != 0);
                } finally {
                    cursor.close();
                }
            }
        }, continuation);
    }
}
