/*
 * Checks that Dcn loads the rows of a bulk file whose ids appear in dcn_pm_map_instance and then
 * deletes the file.
 */
package com.fennoren.ftp;

import static com.fennoren.TestDb.*;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

public class DcnTest {

	@Test
	public void loadsRowsOfDcnInstancesAndDeletesTheFile() throws Exception {
		sql("delete from pmraw_dcn", "delete from dcn_pm_map_instance",
				"insert into dcn_pm_map_instance (id, device_id) values (1001, 89230)",
				"insert into dcn_pm_map_instance (id, device_id) values (1002, 5)");
		clean("file");
		// Pieces end at the @\|#\# marker and fields are split on $||#; the header line has no
		// marker.
		File f = write("file/a_bulk.txt", "header\n1001$||#1700000000$||#55$||#a@\\|#\\#\n1002$||#1700000000$||#66$||#b@\\|#\\#\n", "UTF-8");
		// Dcn.main runs on a daemon thread, so waitFor polls the table instead of asserting once.
		daemon(() -> Dcn.main(new String[0]));
		waitFor("1001|1700000000|55|a", "select * from pmraw_dcn");
		assertFalse(f.exists());
	}
}
