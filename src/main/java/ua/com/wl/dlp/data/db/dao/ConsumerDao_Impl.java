/*
 * Keeps the signed-in consumer's profile and rank as JSON text in single-row tables, and provides
 * the shared write and read helpers that the cities and orders DAOs also call. Values go to text
 * through Converters.toJson and come back through Converters.fromJson, read from the column named
 * data. Reads and flows hand readOne callables to CoroutinesRoom. Every write, including those of
 * the other DAOs, goes through write, which binds the arguments and executes one statement in a
 * transaction.
 */
package ua.com.wl.dlp.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import ua.com.wl.dlp.data.db.Converters;
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile;
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank;

public final class ConsumerDao_Impl implements ConsumerDao {
    private final RoomDatabase __db;

    public ConsumerDao_Impl(RoomDatabase database) {
        this.__db = database;
    }

    /** Runs one write statement with its bound arguments inside a transaction. */
    static Object write(RoomDatabase db, String sql, Object[] args, Continuation<? super Unit> continuation) {
        // A fresh SharedSQLiteStatement is made on each call, so every call compiles its own
        // statement for sql and no statement is shared between calls.
        final SharedSQLiteStatement statement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement stmt = statement.acquire();
                // Binds by position starting at 1: null as NULL, any Number as a long (so a
                // fraction would be dropped), and anything else through toString, which is why
                // callers pass booleans as 1 or 0. An empty array binds nothing, as in the delete
                // calls.
                for (int i = 0; i < args.length; i++) {
                    Object arg = args[i];
                    if (arg == null) stmt.bindNull(i + 1);
                    else if (arg instanceof Number) stmt.bindLong(i + 1, ((Number) arg).longValue());
                    else stmt.bindString(i + 1, arg.toString());
                }
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the change back.
                db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    // The statement is released after the transaction ends, whether it succeeded
                    // or failed.
                    statement.release(stmt);
                }
            }
        }, continuation);
    }

    /** Reads the JSON column `data` of the first row of a query into an entity. */
    static <T> Callable<T> readOne(RoomDatabase db, RoomSQLiteQuery query, Class<T> type) {
        return new Callable<T>() {
            @Override
            public T call() {
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // Only the first row counts, and the JSON comes from the column named data;
                    // when there is no row the result is null and fromJson is not called.
                    return cursor.moveToFirst() ? Converters.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("data")), type) : null;
                } finally {
                    cursor.close();
                }
            }
        };
    }

    @Override
    public Object getProfile(Continuation<? super Profile> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT data FROM profile WHERE id = 1", 0);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), readOne(__db, query, Profile.class), continuation);
    }

    @Override
    public Object updateProfile(Profile profile, Continuation<? super Unit> continuation) {
        // The fixed id 1 with INSERT OR REPLACE keeps a single profile row and overwrites the
        // previous one; the reads and the flow ask for id 1.
        return write(__db, "INSERT OR REPLACE INTO profile (id, data) VALUES (1, ?)", new Object[]{Converters.toJson(profile)}, continuation);
    }

    @Override
    public Flow<Profile> observeProfile() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT data FROM profile WHERE id = 1", 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"profile"}, readOne(__db, query, Profile.class));
    }

    @Override
    public Object getRank(Continuation<? super Rank> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT data FROM rank WHERE id = 1", 0);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), readOne(__db, query, Rank.class), continuation);
    }

    @Override
    public Object insertRank(Rank rank, Continuation<? super Unit> continuation) {
        // rank_id is bound from getRankId alongside the full JSON, and the row is again pinned to
        // id 1.
        return write(__db, "INSERT OR REPLACE INTO rank (id, rank_id, data) VALUES (1, ?, ?)", new Object[]{rank.getRankId(), Converters.toJson(rank)}, continuation);
    }

    @Override
    public Object deleteRank(Continuation<? super Unit> continuation) {
        // Clears the whole table, so getRank then returns null and observeRank then emits null.
        return write(__db, "DELETE FROM rank", new Object[0], continuation);
    }

    @Override
    public Flow<Rank> observeRank() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT data FROM rank WHERE id = 1", 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"rank"}, readOne(__db, query, Rank.class));
    }
}
