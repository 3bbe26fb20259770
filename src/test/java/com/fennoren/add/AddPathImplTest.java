/*
 * Imports paths from sheet 12 of the path workbook and checks which rows are updated, added or
 * skipped.
 */
package com.fennoren.add;

import static com.fennoren.TestDb.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AddPathImplTest {

	@Test
	public void addsNewPathsAndUpdatesExistingOnes() throws Exception {
		sql("delete from path", "insert into path (name, path_id, ems_type, servicetype) values ('P1', 11900050070, 70, 119)");
		String[] head = { "" };
		// The two header rows are skipped. P1 already exists and only gets its service type, VIP,
		// from the sheet name. 'P 2' in 泰州 loses its space and gets three ids, one each for EMS
		// types 49, 70 and 79. P3, with a blank node name, is skipped.
		xls("file/\ufffd\ufffd\ufffd\ufffd\u05e8\ufffd\ufffd\u04b5\ufffd\ufffd\ufffd\u00b7\ufffd\ufffd\ufffd\ufffd.xls", 12, "VIP(x)",
				head, head,
				new String[] { "", "", "", "", "P1", "", "N1", "", "南京" },
				new String[] { "", "", "", "", "P 2", "", "N 2", "", "泰州" },
				new String[] { "", "", "", "", "P3", "", " ", "", "南京" });
		AddPathImpl.main(new String[0]);
		// For P2, the 79 row holds 泰州's city id 618810000 in both maxhdlc and tbwidth, the 70 row
		// holds 600837440 in both, and the 49 row holds one of each.
		assertEquals("P1|11900050070|70|VIP|null|null|null;P2|11900060049|49|null|N2|600837440|618810000;"
				+ "P2|11900060070|70|null|N2|600837440|600837440;P2|11900060079|79|null|N2|618810000|618810000",
				q("select name, path_id, ems_type, atmservicetype, nmpathno, maxhdlc, tbwidth from path order by name, path_id"));
	}
}
