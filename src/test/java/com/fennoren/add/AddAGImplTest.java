/*
 * Runs the AG import against a four-row sheet and checks both the switchpath rows and the paths it
 * adds.
 */
package com.fennoren.add;

import static com.fennoren.TestDb.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AddAGImplTest {

	@Test
	public void addsSwitchPathPerNamedAgAndPathWhereNoneExists() throws Exception {
		sql("delete from switchpath", "delete from path",
				"insert into path (name, path_id, ems_type, servicetype) values ('AG1(10.0.0.1)', 777, 301, 51)");
		// Row 0 is a header. AG1 already has path 777, so its info2 reuses it. The blank name is
		// skipped. AG2 is listed twice but gets one new path, 119000100301, which both of its
		// switchpath rows share. Switchpath ids run 1, 2, 3 over the kept rows.
		xls("file/out_ag.xls", 0, "ag", new String[] { "", "groupid", "groupname", "loop_ip" },
				new String[] { "", "250001", "AG1", "10.0.0.1" },
				new String[] { "", "250002", "AG2", "10.0.0.2" },
				new String[] { "", "250003", " ", "10.0.0.3" },
				new String[] { "", "250004", "AG2", "10.0.0.2" });
		AddAGImpl.main(new String[0]);
		assertEquals("1|250001|AG1|10.0.0.1|777;2|250002|AG2|10.0.0.2|119000100301;3|250004|AG2|10.0.0.2|119000100301",
				q("select id, groupid, groupname, loop_ip, info2 from switchpath order by id"));
		assertEquals("AG1(10.0.0.1)|777;AG2(10.0.0.2)|119000100301",
				q("select name, path_id from path where ems_type = 301 order by name"));
	}
}
