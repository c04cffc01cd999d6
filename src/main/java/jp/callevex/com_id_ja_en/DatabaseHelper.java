/*
 * Builds the dictionary database on first open by running the SQL script kept in the app's assets,
 * one statement at a time. SQLiteOpenHelper calls onCreate only when no database file exists yet,
 * so later opens skip the script.
 */
package jp.callevex.com_id_ja_en;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    // データベース名・バージョン
    private static final String DB_NAME = "dictionary.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which does nothing here, so the script
     * would not run again on existing installs.
     */
    private static final int DB_VERSION = 1;
    // 辞書データ（assets内のSQL）
    private static final String DB_SQL = "dictionary.sql";

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    // 初回作成時にassetsのSQLを1文ずつ実行する
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(DB_SQL), "UTF-8"));
            StringBuilder sql = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("--")) continue; // コメント行
                sql.append(line).append('\n');
                // A statement may span several lines: text is gathered until a trimmed line ends
                // in a semicolon, so any text after the last semicolon is never run.
                if (line.trim().endsWith(";")) {
                    db.execSQL(sql.toString());
                    sql.setLength(0);
                }
            }
            reader.close();
        } catch (IOException e) {
            // Rethrown as the unchecked SQLException because onCreate cannot declare IOException.
            throw new SQLException("Cannot read " + DB_SQL, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // バージョン1のみ
    }

    // メンバ変数
    private Context context;
}
