/*
 * Stand-in for the AsigAxisService web service server, which can't be had here. It is a small
 * SOAP-over-HTTP endpoint, built on the JDK's own HTTP server, at the address that wb_url in
 * ini/config.ini names (127.0.0.1 as shipped), for the one operation wb calls: executeXML(String).
 * It reads the SERVICE request (the procedure in SQL NAME and its PARAM elements) and answers
 * with the same SERVICE document in which every output parameter (TAG="1") carries a serial
 * number that counts up with each call.
 *
 * Start it from the project root: java stubs/AsigAxisService.java
 */
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class AsigAxisService {
	private static final String SOAPENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	private static final AtomicInteger serial = new AtomicInteger();

	public static void main(String[] args) throws Exception {
		Properties prop = new Properties();
		try (InputStream in = new FileInputStream("ini/config.ini")) {
			prop.load(in);
		}
		URI uri = URI.create(prop.getProperty("wb_url"));
		HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext(uri.getPath(), exchange -> {
			byte[] reply;
			int status = 200;
			try {
				reply = answer(exchange.getRequestBody());
			} catch (Exception e) {
				status = 500;
				reply = ("<soapenv:Envelope xmlns:soapenv=\"" + SOAPENV + "\"><soapenv:Body><soapenv:Fault>"
						+ "<faultcode>soapenv:Server</faultcode><faultstring>" + e.getMessage()
						+ "</faultstring></soapenv:Fault></soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
			}
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(status, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		System.out.println("AsigAxisService stand-in listening on " + uri);
	}

	/** Reads one executeXML call and builds its SOAP reply. */
	static byte[] answer(InputStream body) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Element soapBody = (Element) builder.parse(body).getElementsByTagNameNS(SOAPENV, "Body").item(0);
		Element operation = firstElement(soapBody);
		if (operation == null || !"executeXML".equals(operation.getLocalName())) {
			throw new IllegalArgumentException("unknown operation");
		}
		Element argument = firstElement(operation);
		Document service = builder.parse(new InputSource(new StringReader(argument.getTextContent())));
		Element sql = (Element) service.getElementsByTagName("SQL").item(0);
		int number = serial.incrementAndGet();
		NodeList params = service.getElementsByTagName("PARAM");
		for (int i = 0; i < params.getLength(); i++) {
			Element param = (Element) params.item(i);
			if ("1".equals(param.getAttribute("TAG"))) {
				param.setAttribute("VALUE", String.valueOf(number));
			}
		}
		System.out.println("executeXML " + (sql == null ? "" : sql.getAttribute("NAME")) + " -> " + number);

		Document reply = builder.newDocument();
		Element envelope = reply.createElementNS(SOAPENV, "soapenv:Envelope");
		envelope.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsd", "http://www.w3.org/2001/XMLSchema");
		envelope.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi", XSI);
		reply.appendChild(envelope);
		Element replyBody = reply.createElementNS(SOAPENV, "soapenv:Body");
		envelope.appendChild(replyBody);
		Element response = reply.createElement("executeXMLResponse");
		replyBody.appendChild(response);
		Element result = reply.createElement("executeXMLReturn");
		result.setAttributeNS(XSI, "xsi:type", "xsd:string");
		result.setTextContent(write(service));
		response.appendChild(result);
		return write(reply).getBytes(StandardCharsets.UTF_8);
	}

	static Element firstElement(Node parent) {
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	static String write(Document document) throws Exception {
		StringWriter out = new StringWriter();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(out));
		return out.toString();
	}
}
