package com.torvero.yst.chat2;

import com.torvero.yst.chat2.PacketRouter.MessageCallback;

class XmlPacketFilter implements org.b.a.b.i{
	final PacketRouter owner;
	private final MessageCallback callback;
	XmlPacketFilter(PacketRouter packetRouter,
			MessageCallback callback){
		this.owner= packetRouter;
		this.callback=callback;
	}
	  //解析收到的xml并回调,始终返回false
	  public boolean a(org.b.a.c.h arg0) {
				if(arg0!=null&&arg0.g()!=null){
					owner.logInfo("  >>>>Rec Xml Message: "+arg0.g().toString());
					if(callback!=null)
					try{ 
						XmppMessageParser parser=new XmppMessageParser(arg0.g().toString());
						parser.parse();
						callback.onMessage(parser.result);
					}	catch(Exception e){owner.logError("解析xml异常:"+e.toString());}
					else owner.logError("callback is null!");
				}
				return false;
			} 

}
