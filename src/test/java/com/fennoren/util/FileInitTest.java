/*
 * Tests the FileInit parsers, one per collector file format, together with the input each parser
 * drops or blanks.
 */
package com.fennoren.util;

import static com.fennoren.TestDb.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennoren.entity.PmRaw;
import com.fennoren.entity.PmRaw_3;
import com.fennoren.entity.PmRaw_4;
import com.fennoren.entity.PmRaw_5;
import com.fennoren.entity.PmRaw_test;

import java.io.File;
import java.util.List;

import org.junit.Test;

/** The collector-file parsers and the input they skip. */
public class FileInitTest {

	private static String raw(Object o) {
		PmRaw p = (PmRaw) o;
		return p.getId() + "|" + p.getCol1() + "|" + p.getCol2() + "|" + p.getCol3();
	}

	@Test
	public void dcnPieceEndsAtEachMarker() throws Exception {
		// The first line has no marker and yields nothing, while the last line holds two marked
		// pieces, so three rows result.
		write("file/d.txt", "no marker\n1$||#t$||#5$||#a@\\|#\\#\n2$||#t$||#6$||#b@\\|#\\#3$||#t$||#7$||#c@\\|#\\#\n", "UTF-8");
		List l = FileInit.fileDcn("file/d.txt");
		assertEquals(3, l.size());
		assertEquals("1|t|5|a", raw(l.get(0)));
		assertEquals("2|t|6|b", raw(l.get(1)));
		assertEquals("3|t|7|c", raw(l.get(2)));
	}

	@Test
	public void pingFieldsSplitByRunsOfSpaces() throws Exception {
		// A run of four spaces leaves one space on d, and the missing fifth field comes back
		// empty.
		write("file/p.txt", "a  b   c    d\n", "UTF-8");
		PmRaw_3 p = (PmRaw_3) FileInit.fileDcn_3("file/p.txt").get(0);
		assertEquals("a|b|c| d|", p.getCol1() + "|" + p.getCol2() + "|" + p.getCol3() + "|" + p.getCol4() + "|" + p.getCol5());
	}

	@Test
	public void nodeLineShortOfFourFieldsStopsAtTheGap() throws Exception {
		// A two-field line stops at the gap, leaving later columns null, while a four-field line
		// sets col5 to "".
		write("file/n.txt", "x$y\n1$2$3$4\n", "UTF-8");
		List l = FileInit.fileDcn_4("file/n.txt");
		PmRaw_4 shortLine = (PmRaw_4) l.get(0);
		assertEquals("y", shortLine.getCol2());
		assertNull(shortLine.getCol3());
		assertNull(shortLine.getCol5());
		assertEquals("", ((PmRaw_4) l.get(1)).getCol5());
	}

	@Test
	public void circuitTriplesAndIncompleteLastTriple() throws Exception {
		// Nine fields give two triples after the three head fields; the short line adds nothing,
		// and the file is deleted after parsing.
		File f = write("/home/opsuser/ipperform/file/c.txt", "a|b|c|1|2|3|4|5|6\nshort|x\n", "GBK");
		List l = FileInit.fileDcn_5("file/c.txt");
		assertEquals(2, l.size());
		PmRaw_5 p = (PmRaw_5) l.get(1);
		assertEquals("a|b|c|4|5|6", p.getCol1() + "|" + p.getCol2() + "|" + p.getCol3() + "|" + p.getCol4() + "|" + p.getCol5() + "|" + p.getCol6());
		assertFalse(f.exists());

		// With one triple plus a stray field the line gives no rows and the file is kept.
		write("/home/opsuser/ipperform/file/c.txt", "a|b|c|1|2|3|4\n", "GBK");
		assertEquals(0, FileInit.fileDcn_5("file/c.txt").size());
		assertTrue(f.exists());
	}

	@Test
	public void fluxDividesColumnsFiveToTenByEightAndBlanksMissingFields() throws Exception {
		// 1003/8 gives 125 and -9 gives -1; the non-number x and the missing fields come back
		// empty, and an all-empty line leaves col1 null.
		write("file/f.txt", "1$dev$p$4$1003$-9$x\n$$$\n", "UTF-8");
		List l = FileInit.fileTest("file/f.txt");
		PmRaw_test p = (PmRaw_test) l.get(0);
		assertEquals("4|125|-1|||", p.getCol4() + "|" + p.getCol5() + "|" + p.getCol6() + "|" + p.getCol7() + "|" + p.getCol8() + "|" + p.getCol29());
		assertNull(((PmRaw_test) l.get(1)).getCol1());
	}

	@Test
	public void missingInputGivesNoRows() {
		// Removing the input files makes both readers find nothing.
		new File("file/out_ag.xls").delete();
		new File("file/pm_expression.txt").delete();
		assertEquals(0, FileInit.fileInit().size());
		assertEquals(0, FileInit.filePmExperssion().size());
		assertEquals(0, FileInit.fileDcn("file/none").size());
	}
}
