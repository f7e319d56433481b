/*
 * Executes the shared statement held by a TransactionDao (kind 0) or a WebSocketTransactionDao
 * (any other kind) and returns the result. Kind 0 returns the int from the statement, and every
 * other kind returns a unit value.
 */
package chucker.data.dao;

import J7.v_2;

import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase_Impl;

import java.util.concurrent.Callable;

import w6.z_2;

/** Runs a DAO's shared statement inside a database transaction; kind selects the DAO. */
public final class TransactionCallable implements Callable {
    public final int kind;
    public final Object dao;

    public TransactionCallable(int kind, Object dao) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        z_2 unitResult;
        switch (this.kind) {
            case 0:
                TransactionDao transactionDao = (TransactionDao) this.dao;
                v_2 sharedStatement = (SharedStatement) transactionDao.statement;
                X3.h_2 statement = sharedStatement.a();
                ChuckerDatabase_Impl database = (ChuckerDatabase_Impl) transactionDao.database;
                // o() is reached only when statement.c() returns normally. j() and handing the
                // statement to e() run in finally whether or not it throws.
                database.c();
                try {
                    // For kind 0 the int from c() is boxed and becomes the callable's result.
                    Integer affectedRows = Integer.valueOf(statement.c());
                    database.o();
                    return affectedRows;
                } finally {
                    database.j();
                    sharedStatement.e(statement);
                }
            default:
                WebSocketTransactionDao dao = (WebSocketTransactionDao) this.dao;
                v_2 sharedStatement2 = (SharedStatement) dao.statement;
                X3.h_2 statement2 = sharedStatement2.a();
                ChuckerDatabase_Impl database2 = (ChuckerDatabase_Impl) dao.database;
                database2.c();
                try {
                    // Here the int from c() is dropped, and the caller receives z_2.a instead.
                    statement2.c();
                    database2.o();
                    unitResult = z_2.a;
                    return unitResult;
                } finally {
                    database2.j();
                    sharedStatement2.e(statement2);
                }
        }
    }
}
