/*
 * Runs wb against the SOAP stub started as a separate JVM and checks the log. The stub numbers
 * each call's output parameters, so two runs log serials 1 and 2. Once the stub is stopped,
 * getmessage returns "" and logs the error.
 */
package com.fennoren.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class wbTest {

	@Test
	public void logsEachReplyWithTheNextSerialAndTheErrorWhenTheServiceIsDown() throws Exception {
		wb wb = new wb();
		StringWriter log = new StringWriter();
		Logger.getLogger(wb.class).addAppender(new WriterAppender(new SimpleLayout(), log));
		// The stub prints "listening" once it serves, so reading that first line waits for it to
		// start.
		Process stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/AsigAxisService.java")
				.redirectErrorStream(true).start();
		try {
			String line = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
			assertTrue(line, line.contains("listening"));
			wb.run();
			wb.run();
		} finally {
			// waitFor makes sure the port is released before the down-service check.
			stub.destroy();
			stub.waitFor();
		}
		String text = log.toString();
		assertTrue(text, text.contains("<PARAM NAME=\"o_SerialNum\" TAG=\"1\" TYPE=\"4\" VALUE=\"1\"/>"));
		assertTrue(text, text.contains("VALUE=\"2\"/>"));
		// Called after the stub is gone, so the call fails and gives an empty string.
		assertEquals("", wb.getmessage());
		assertTrue(log.toString().contains("获取WebService信息出错"));
	}
}
