/*
 * Picks a SASL mechanism object from the offered names and supports only PLAIN and DIGEST-MD5.
 */
package de.a.a;

import java.util.Map;

import org.a.a.a.a.b.f;
import org.a.a.a.a.b.g;
import org.a.a.a.a.b.h;
import org.a.c.a.a.a.e;

public class b_2 implements g{

	@Override
	public f a(String[] mechanisms,String authorizationId, String protocol,String serverName, Map<String, ?> properties,org.a.a.a.a.a.a.b_2 cb) throws h {
		f result = null;
		// The first supported name in the offered order wins, and if none matches, null is
		// returned.
		for (String name : mechanisms) {
			if ("PLAIN".equals(name)) {
				result = new e(authorizationId, cb);
				break;
			}
			if ("DIGEST-MD5".equals(name)) {
				result = com.g.a.a.b_2.a(authorizationId, protocol, serverName, properties, cb);
				break;
			}
		}
		return result;
	}

	@Override
	public String[] a(Map<String, ?> properties) {
		return new String[] { "PLAIN", "DIGEST-MD5" };
	}

}
