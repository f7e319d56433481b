/*
 * Turns cursor rows from the ws_transactions columns into web socket transaction objects, and kind
 * picks both the shape of the result and the cleanup path. Kind 0 returns the first row as one
 * entity or null. Kind 1 returns every row as a list of entities. Kind 2 and every higher value
 * return lists of summaries read by fixed column position. Each branch opens a cursor from the
 * DAO's database and the stored query, then closes it in a finally block. The query object is
 * passed to j() inside call() for kind 1, and inside finalize() for kinds 0, 2 and 3.
 */
package chucker.data.dao;

import Q3.r_2;

import Y7.k;

import android.database.Cursor;

import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    /**
     * Selects the branch in call() and decides whether call() or finalize() passes the query to
     * j(). Values above 3 behave like 2 in call() but never reach j().
     */
    public final int kind;
    public final WebSocketTransactionDao dao;
    public final r_2 query;

    public QueryCallable(WebSocketTransactionDao dao, r_2 query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        entity.WebSocketTransaction transaction;
        String host;
        Boolean sslEnabled;
        Long timestamp;
        String textMessage;
        byte[] byteMessage;
        Long messageSize;
        Integer code;
        String reason;
        String text;
        switch (this.kind) {
            case 0:
                // The DAO's database is cast to the concrete Room database class. A DAO holding
                // any other database object fails here with ClassCastException.
                ChuckerDatabase_Impl database = (ChuckerDatabase_Impl) this.dao.database;
                r_2 roomQuery = this.query;
                Cursor cursor = f9.g_2.N(database, roomQuery);
                try {
                    // The ints returned here are used below as the cursor's column positions. They
                    // are resolved once per call, not once per row.
                    int idIndex = k.C(cursor, "id");
                    int hostIndex = k.C(cursor, "host");
                    int sslEnabledIndex = k.C(cursor, "sslEnabled");
                    int typeIndex = k.C(cursor, "type");
                    int timestampIndex = k.C(cursor, "timestamp");
                    int textMessageIndex = k.C(cursor, "textMessage");
                    int byteMessageIndex = k.C(cursor, "byteMessage");
                    int messageSizeIndex = k.C(cursor, "messageSize");
                    int codeIndex = k.C(cursor, "code");
                    int reasonIndex = k.C(cursor, "reason");
                    // Only the first row is read. An empty cursor leaves transaction null, so
                    // call() returns null, and any further rows are ignored.
                    boolean moveToFirst = cursor.moveToFirst();
                    transaction = null;
                    // reason is preset to null because this branch only assigns it when its column
                    // is non-null.
                    reason = null;
                    if (moveToFirst) {
                        long id = cursor.getLong(idIndex);
                        // Each nullable column is checked with isNull first, so SQL NULL becomes a
                        // Java null instead of whatever the getter would return for NULL.
                        if (cursor.isNull(hostIndex)) {
                            host = null;
                        } else {
                            host = cursor.getString(hostIndex);
                        }
                        // The flag is stored as an integer. NULL maps to null, 0 maps to false and
                        // any other value maps to true, so a stored 2 reads as true.
                        Integer sslValue = cursor.isNull(sslEnabledIndex) ? null : Integer.valueOf(cursor.getInt(sslEnabledIndex));
                        if (sslValue == null) {
                            sslEnabled = null;
                        } else {
                            sslEnabled = Boolean.valueOf(sslValue.intValue() != 0);
                        }
                        // The type column is read without a null check, and the DAO turns its
                        // string into the int type used by the entity.
                        int type = WebSocketTransactionDao.typeFromString(this.dao, cursor.getString(typeIndex));
                        if (cursor.isNull(timestampIndex)) {
                            timestamp = null;
                        } else {
                            timestamp = Long.valueOf(cursor.getLong(timestampIndex));
                        }
                        if (cursor.isNull(textMessageIndex)) {
                            textMessage = null;
                        } else {
                            textMessage = cursor.getString(textMessageIndex);
                        }
                        if (cursor.isNull(byteMessageIndex)) {
                            byteMessage = null;
                        } else {
                            byteMessage = cursor.getBlob(byteMessageIndex);
                        }
                        if (cursor.isNull(messageSizeIndex)) {
                            messageSize = null;
                        } else {
                            messageSize = Long.valueOf(cursor.getLong(messageSizeIndex));
                        }
                        if (cursor.isNull(codeIndex)) {
                            code = null;
                        } else {
                            code = Integer.valueOf(cursor.getInt(codeIndex));
                        }
                        if (!cursor.isNull(reasonIndex)) {
                            reason = cursor.getString(reasonIndex);
                        }
                        // All ten values go to the entity in the same order the column positions
                        // were resolved above.
                        transaction = new entity.WebSocketTransaction(id, host, sslEnabled, type, timestamp, textMessage, byteMessage, messageSize, code, reason);
                    }
                    return transaction;
                } finally {
                    // Closing in finally releases the cursor even when a getter or the entity
                    // constructor throws. For this kind the query is left for finalize().
                    cursor.close();
                }
            case 1:
                ChuckerDatabase_Impl database2 = (ChuckerDatabase_Impl) this.dao.database;
                r_2 roomQuery2 = this.query;
                Cursor cursor2 = f9.g_2.N(database2, roomQuery2);
                try {
                    int idIndex = k.C(cursor2, "id");
                    int hostIndex = k.C(cursor2, "host");
                    int sslEnabledIndex = k.C(cursor2, "sslEnabled");
                    int typeIndex = k.C(cursor2, "type");
                    int timestampIndex = k.C(cursor2, "timestamp");
                    int textMessageIndex = k.C(cursor2, "textMessage");
                    int byteMessageIndex = k.C(cursor2, "byteMessage");
                    int messageSizeIndex = k.C(cursor2, "messageSize");
                    int codeIndex = k.C(cursor2, "code");
                    int reasonIndex = k.C(cursor2, "reason");
                    // The list is sized to the row count up front. A cursor with no rows yields an
                    // empty list, never null.
                    ArrayList transactions = new ArrayList(cursor2.getCount());
                    // moveToNext starts before the first row, so the loop visits every row,
                    // including the first.
                    while (cursor2.moveToNext()) {
                        long id = cursor2.getLong(idIndex);
                        if (cursor2.isNull(hostIndex)) {
                            host = null;
                        } else {
                            host = cursor2.getString(hostIndex);
                        }
                        Integer sslValue = cursor2.isNull(sslEnabledIndex) ? null : Integer.valueOf(cursor2.getInt(sslEnabledIndex));
                        if (sslValue == null) {
                            sslEnabled = null;
                        } else {
                            sslEnabled = Boolean.valueOf(sslValue.intValue() != 0);
                        }
                        int type = WebSocketTransactionDao.typeFromString(this.dao, cursor2.getString(typeIndex));
                        if (cursor2.isNull(timestampIndex)) {
                            timestamp = null;
                        } else {
                            timestamp = Long.valueOf(cursor2.getLong(timestampIndex));
                        }
                        if (cursor2.isNull(textMessageIndex)) {
                            textMessage = null;
                        } else {
                            textMessage = cursor2.getString(textMessageIndex);
                        }
                        byte[] bytes = cursor2.isNull(byteMessageIndex) ? null : cursor2.getBlob(byteMessageIndex);
                        if (cursor2.isNull(messageSizeIndex)) {
                            messageSize = null;
                        } else {
                            messageSize = Long.valueOf(cursor2.getLong(messageSizeIndex));
                        }
                        if (cursor2.isNull(codeIndex)) {
                            code = null;
                        } else {
                            code = Integer.valueOf(cursor2.getInt(codeIndex));
                        }
                        if (cursor2.isNull(reasonIndex)) {
                            reason = null;
                        } else {
                            reason = cursor2.getString(reasonIndex);
                        }
                        // One entity per row is appended in cursor order, so the list keeps
                        // whatever ordering the query applied.
                        transactions.add(new entity.WebSocketTransaction(id, host, sslEnabled, type, timestamp, textMessage, bytes, messageSize, code, reason));
                    }
                    return transactions;
                } finally {
                    cursor2.close();
                    // Kind 1 passes the query to j() here, after the cursor is closed, which is
                    // why finalize() skips j() for this kind.
                    roomQuery2.j();
                }
            case 2:
                ChuckerDatabase_Impl database3 = (ChuckerDatabase_Impl) this.dao.database;
                r_2 roomQuery3 = this.query;
                Cursor cursor3 = f9.g_2.N(database3, roomQuery3);
                try {
                    // Columns are read by position rather than by resolved name: 0 as the id, 3 as
                    // the type string, 4 as timestamp, 5 as text and 7 as message size. The
                    // query's select list must put those values at those positions.
                    ArrayList summaries = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        long id = cursor3.getLong(0);
                        // Columns not kept in the summary are still read and discarded.
                        if (!cursor3.isNull(1)) {
                            cursor3.getString(1);
                        }
                        if (!cursor3.isNull(2)) {
                            cursor3.getInt(2);
                        }
                        // Column 3 feeds the DAO's string-to-type conversion without a null check,
                        // like the type column in kinds 0 and 1.
                        int type = WebSocketTransactionDao.typeFromString(this.dao, cursor3.getString(3));
                        if (cursor3.isNull(4)) {
                            timestamp = null;
                        } else {
                            timestamp = Long.valueOf(cursor3.getLong(4));
                        }
                        if (cursor3.isNull(5)) {
                            text = null;
                        } else {
                            text = cursor3.getString(5);
                        }
                        if (!cursor3.isNull(6)) {
                            cursor3.getBlob(6);
                        }
                        if (cursor3.isNull(7)) {
                            messageSize = null;
                        } else {
                            messageSize = Long.valueOf(cursor3.getLong(7));
                        }
                        if (!cursor3.isNull(8)) {
                            cursor3.getInt(8);
                        }
                        if (!cursor3.isNull(9)) {
                            cursor3.getString(9);
                        }
                        // Only id, type, timestamp, the column 5 text and message size reach the
                        // summary. For example, a row with NULL in column 4 gives a summary whose
                        // timestamp is null.
                        summaries.add(new entity.WebSocketTransactionSummary(id, type, timestamp, text, messageSize));
                    }
                    return summaries;
                } finally {
                    cursor3.close();
                }
            // Kind 3 and every value not matched above land here. The body matches kind 2, and the
            // two paths differ only in finalize(), where values above 3 skip j().
            default:
                ChuckerDatabase_Impl database4 = (ChuckerDatabase_Impl) this.dao.database;
                r_2 roomQuery4 = this.query;
                Cursor cursor4 = f9.g_2.N(database4, roomQuery4);
                try {
                    ArrayList summaries = new ArrayList(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        long id = cursor4.getLong(0);
                        if (!cursor4.isNull(1)) {
                            cursor4.getString(1);
                        }
                        if (!cursor4.isNull(2)) {
                            cursor4.getInt(2);
                        }
                        int type = WebSocketTransactionDao.typeFromString(this.dao, cursor4.getString(3));
                        if (cursor4.isNull(4)) {
                            timestamp = null;
                        } else {
                            timestamp = Long.valueOf(cursor4.getLong(4));
                        }
                        if (cursor4.isNull(5)) {
                            text = null;
                        } else {
                            text = cursor4.getString(5);
                        }
                        if (!cursor4.isNull(6)) {
                            cursor4.getBlob(6);
                        }
                        if (cursor4.isNull(7)) {
                            messageSize = null;
                        } else {
                            messageSize = Long.valueOf(cursor4.getLong(7));
                        }
                        if (!cursor4.isNull(8)) {
                            cursor4.getInt(8);
                        }
                        if (!cursor4.isNull(9)) {
                            cursor4.getString(9);
                        }
                        summaries.add(new entity.WebSocketTransactionSummary(id, type, timestamp, text, messageSize));
                    }
                    return summaries;
                } finally {
                    // The query is not passed to j() here. For kinds 2 and 3 that happens in
                    // finalize().
                    cursor4.close();
                }
        }
    }

    // Kinds that don't release the query after reading release it here.
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        // Kinds 0, 2 and 3 return right after j() without running the superclass finalizer. Kind 1
        // and every value above 3 fall to the default and only run the superclass finalizer.
        switch (this.kind) {
            case 0:
                this.query.j();
                return;
            case 1:
            default:
                super.finalize();
                return;
            case 2:
                this.query.j();
                return;
            case 3:
                this.query.j();
                return;
        }
    }
}
