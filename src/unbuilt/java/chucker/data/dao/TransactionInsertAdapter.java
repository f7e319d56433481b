/*
 * Writes each field of a WebSocketTransaction into the ten parameters of the insert returned by
 * c(), in the column order that statement lists. Null fields are bound as SQL NULL, the Boolean
 * flag as 1 or 0, and the int type as one of eight fixed names.
 */
package chucker.data.dao;

import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase_Impl;

import enums.EnumOrdinals;

import names.TransactionTypeNames;

/** Binds a web socket transaction to the ws_transactions insert statement. */
public final class TransactionInsertAdapter extends Q3.g_2 {
    public final WebSocketTransactionDao dao;

    public TransactionInsertAdapter(WebSocketTransactionDao dao, ChuckerDatabase_Impl database) {
        super(database, 0);
        this.dao = dao;
    }

    @Override // Q3.g_2
    public final void f(X3.h_2 statement, Object obj) {
        String typeName;
        entity.WebSocketTransaction value = (entity.WebSocketTransaction) obj;
        // Parameter 1 feeds nullif(?, 0), so an id of 0 is inserted as NULL and any other id is
        // inserted as given.
        statement.I(1, value.id);
        String host = value.host;
        if (host == null) {
            statement.x(2);
        } else {
            statement.m(2, host);
        }
        Boolean sslEnabled = value.sslEnabled;
        // true binds 1, false binds 0 and a null flag binds NULL. This matches the read side in
        // QueryCallable, which maps any non-zero value back to true.
        Integer sslValue = sslEnabled == null ? null : Integer.valueOf(sslEnabled.booleanValue() ? 1 : 0);
        if (sslValue == null) {
            statement.x(3);
        } else {
            statement.I(3, sslValue.intValue());
        }
        int type = value.type;
        // A type of 0 is bound as NULL. Any other value is mapped through its ordinal to a name,
        // and an ordinal outside 0 to 7 throws IllegalArgumentException naming the value, before
        // parameters 5 to 10 are bound.
        if (type == 0) {
            statement.x(4);
        } else {
            switch (EnumOrdinals.ordinal(type)) {
                case 0:
                    typeName = "RECEIVE_OPENED";
                    break;
                case 1:
                    typeName = "RECEIVE_MESSAGE";
                    break;
                case 2:
                    typeName = "RECEIVE_CLOSING";
                    break;
                case 3:
                    typeName = "RECEIVE_CLOSED";
                    break;
                case 4:
                    typeName = "RECEIVE_FAILURE";
                    break;
                case 5:
                    typeName = "SEND_MESSAGE";
                    break;
                case 6:
                    typeName = "SEND_CLOSE";
                    break;
                case 7:
                    typeName = "SEND_CANCEL";
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: ".concat(TransactionTypeNames.nameOf(type)));
            }
            statement.m(4, typeName);
        }
        Long timestamp = value.timestamp;
        if (timestamp == null) {
            statement.x(5);
        } else {
            statement.I(5, timestamp);
        }
        String textMessage = value.textMessage;
        if (textMessage == null) {
            statement.x(6);
        } else {
            statement.m(6, textMessage);
        }
        byte[] byteMessage = value.byteMessage;
        if (byteMessage == null) {
            statement.x(7);
        } else {
            statement.V(7, byteMessage);
        }
        Long messageSize = value.messageSize;
        if (messageSize == null) {
            statement.x(8);
        } else {
            statement.I(8, messageSize);
        }
        Integer code = value.code;
        if (code == null) {
            statement.x(9);
        } else {
            statement.I(9, code.intValue());
        }
        String reason = value.reason;
        if (reason == null) {
            statement.x(10);
        } else {
            statement.m(10, reason);
        }
    }

    @Override // Q3.g_2
    public final String c() {
        // OR ABORT makes a constraint conflict fail this statement with an error, rather than
        // replacing or skipping the existing row.
        return "INSERT OR ABORT INTO `ws_transactions` (`id`,`host`,`sslEnabled`,`type`,`timestamp`,`textMessage`,`byteMessage`,`messageSize`,`code`,`reason`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
