package com.fennoren;

import static org.junit.Assert.assertEquals;

import com.fennoren.util.ConnOR11;
import com.fennoren.util.Env;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/** Test helpers: SQL on the H2 stand-in that ini/config.ini names, input files, captured output. */
public class TestDb {
	private static Connection conn;

	public static Connection conn() throws Exception {
		if (conn == null) {
			Env.init();
			conn = DriverManager.getConnection(Env.or11_url, Env.or11_user, Env.or11_pwd);
		}
		return conn;
	}

	/** Runs each statement; "delete from" clears a table. */
	public static void sql(String... statements) throws Exception {
		Statement st = conn().createStatement();
		// the pollers turn auto-commit off on the connection that ConnOR11 shares
		ConnOR11.getInstance().getConnection().setAutoCommit(true);
		try {
			for (String s : statements) {
				st.execute(s);
			}
		} finally {
			st.close();
		}
	}

	/** All rows of a query, columns joined by '|', rows by ';'. */
	public static String q(String query) throws Exception {
		StringBuilder sb = new StringBuilder();
		try (Statement st = conn().createStatement(); ResultSet rs = st.executeQuery(query)) {
			int n = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				if (sb.length() > 0) sb.append(';');
				for (int i = 1; i <= n; i++) {
					sb.append(i > 1 ? "|" : "").append(rs.getString(i));
				}
			}
		}
		return sb.toString();
	}

	/** Polls until the query gives the expected text, at most 20 seconds. */
	public static void waitFor(String expected, String query) throws Exception {
		for (int i = 0; i < 200 && !expected.equals(q(query)); i++) {
			Thread.sleep(100);
		}
		assertEquals(expected, q(query));
	}

	/** Writes sheet `index` (the earlier ones empty) of an .xls, cells given row by row. */
	public static void xls(String path, int index, String name, String[]... rows) throws Exception {
		new File(path).getAbsoluteFile().getParentFile().mkdirs();
		WritableWorkbook wb = Workbook.createWorkbook(new File(path));
		for (int s = 0; s < index; s++) {
			wb.createSheet("S" + s, s);
		}
		WritableSheet sheet = wb.createSheet(name, index);
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; c < rows[r].length; c++) {
				sheet.addCell(new Label(c, r, rows[r][c]));
			}
		}
		wb.write();
		wb.close();
	}

	public static File write(String path, String text, String charset) throws Exception {
		File f = new File(path);
		f.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(Charset.forName(charset)));
		return f;
	}

	/** Empties a folder (made if missing). */
	public static void clean(String dir) {
		File d = new File(dir);
		d.mkdirs();
		for (File f : d.listFiles()) {
			f.delete();
		}
	}

	public interface Job {
		void run() throws Exception;
	}

	/** What the job prints to System.out. */
	public static String out(Job job) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			job.run();
		} finally {
			System.setOut(old);
		}
		return buf.toString("UTF-8");
	}

	/** Runs a main that never returns on a daemon thread. */
	public static void daemon(Job job) {
		Thread t = new Thread(() -> {
			try {
				job.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		t.setDaemon(true);
		t.start();
	}
}
