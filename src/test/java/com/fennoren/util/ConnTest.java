/*
 * Tests the connection helpers ConnOR11, ConnOSS and ConnCSNMS. Queries return rows as Hashtables
 * keyed by upper-case column names, and failures come back as false or as an empty list instead of
 * exceptions. The tests also cover the PmRaw insert shared by Dcn, Ping and wb.
 */
package com.fennoren.util;

import static com.fennoren.TestDb.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennoren.entity.PmRaw;
import com.fennoren.ftp.Dcn;
import com.fennoren.ftp.Ping;
import com.fennoren.webservice.wb;

import java.util.Arrays;
import java.util.Hashtable;

import org.junit.Before;
import org.junit.Test;

public class ConnTest {
	private static final String ROWS = "select * from pm_raw_dcn order by id";

	@Before
	public void clear() throws Exception {
		sql("delete from pm_raw_dcn");
	}

	@Test
	public void queryGivesNullAsZeroAndUpdateReportsErrors() throws Exception {
		ConnOR11 or11 = ConnOR11.getInstance();
		// A null column is read back as 0.
		assertTrue(or11.update("insert into pm_raw_dcn values ('1', null, 'b', 'c')"));
		Hashtable row = (Hashtable) or11.query(ROWS).get(0);
		assertEquals("1|0|b", row.get("ID") + "|" + row.get("COL1") + "|" + row.get("COL2"));
		// An update that touches no rows returns false, the same as a failing statement.
		assertFalse(or11.update("delete from pm_raw_dcn where id = 'none'"));
		assertFalse(or11.update("insert into no_such_table values (1)"));
		assertFalse(ConnOSS.getInstance().update("insert into no_such_table values (1)"));
		assertFalse(ConnCSNMS.getInstance().update("insert into no_such_table values (1)"));
		assertEquals(0, or11.query("select * from no_such_table").size());
	}

	@Test
	public void otherConnectionsReachTheirOwnDatabase() throws Exception {
		sql("insert into pm_raw_dcn values ('1', 'a', 'b', 'c')");
		// Env urls are static and shared, so each one swapped here is restored in finally.
		String ess = Env.ess_url;
		Env.ess_url = "jdbc:h2:mem:ess";
		try {
			ConnOR11 or11 = new ConnOR11();
			assertEquals("jdbc:h2:./db/nms", or11.getConnection().getMetaData().getURL());
			assertEquals(Env.ess_url, or11.getConnectionEss().getMetaData().getURL());
			ConnCSNMS csnms = new ConnCSNMS();
			assertEquals(Env.ess_url, csnms.getConnectionEss().getMetaData().getURL());
			assertEquals("jdbc:h2:./db/nms", csnms.getConnection().getMetaData().getURL());
		} finally {
			Env.ess_url = ess;
		}
		// The singletons see the row inserted through TestDb, so they reach the same ./db/nms
		// database.
		assertTrue(ConnOSS.getInstance().update("update pm_raw_dcn set col1 = 'x'"));
		assertEquals("x", ((Hashtable) ConnOSS.getInstance().query(ROWS).get(0)).get("COL1"));
		assertTrue(ConnCSNMS.getInstance().update("update pm_raw_dcn set col2 = 'y'"));
		assertEquals("y", ((Hashtable) ConnCSNMS.getInstance().query(ROWS).get(0)).get("COL2"));
	}

	@Test
	public void pmRawInserts() throws Exception {
		PmRaw t = new PmRaw();
		t.setId("1");
		// The apostrophe must survive the insert unchanged.
		t.setCol1("O'Hara");
		t.setCol2("b");
		t.setCol3("c");
		assertTrue(ConnOR11.getInstance().update(t, 1));
		String url = Env.or11_url;
		// IFEXISTS=TRUE makes the connection to a missing database fail, so update returns false.
		Env.or11_url = "jdbc:h2:./db/none;IFEXISTS=TRUE";
		try {
			assertFalse(new ConnOR11().update(t, 1));
		} finally {
			Env.or11_url = url;
		}
		t.setId("2");
		// Dcn, Ping and wb each write the same PmRaw into pm_raw_dcn, giving ids 2 to 4.
		new Dcn().addPmRaw(t);
		t.setId("3");
		new Ping().addPmRaw(t);
		t.setId("4");
		new wb().addPmRaw(t);
		assertEquals("1|O'Hara|b|c;2|O'Hara|b|c;3|O'Hara|b|c;4|O'Hara|b|c", q(ROWS));
	}

	@Test
	public void initFileLinesOrEmpty() throws Exception {
		write("file/lines.txt", "a\nb\n", "UTF-8");
		assertEquals(Arrays.asList("a", "b"), ConnOSS.initFile("file/lines.txt"));
		// A missing file gives an empty list, not an error.
		assertEquals(0, ConnOSS.initFile("file/missing.txt").size());
	}
}
