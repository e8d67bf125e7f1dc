/*
 * Packet filter that does the message work inside accept(): it parses each packet's XML with
 * XmppMessageParser and hands the result to MessageCallback.
 */
package com.torvero.yst.chat2;

import com.torvero.yst.chat2.PacketRouter.MessageCallback;

class XmlPacketFilter implements org.jivesoftware.smack.filter.PacketFilter{
	final PacketRouter owner;
	private final MessageCallback callback;
	XmlPacketFilter(PacketRouter packetRouter,
			MessageCallback callback){
		this.owner= packetRouter;
		this.callback=callback;
	}
	  //解析收到的xml并回调,始终返回false
	  public boolean accept(org.jivesoftware.smack.packet.Packet arg0) {
				// A parse failure is logged and that packet dropped. Later packets are still
				// parsed.
				if(arg0!=null&&arg0.toXML()!=null){
					owner.logInfo("  >>>>Rec Xml Message: "+arg0.toXML().toString());
					if(callback!=null)
					try{ 
						XmppMessageParser parser=new XmppMessageParser(arg0.toXML().toString());
						parser.parse();
						callback.onMessage(parser.result);
					}	catch(Exception e){owner.logError("解析xml异常:"+e.toString());}
					else owner.logError("callback is null!");
				}
				// Always false, so Smack never passes the packet to the paired NoopPacketListener,
				// and delivery happens only through the callback above.
				return false;
			} 

}
