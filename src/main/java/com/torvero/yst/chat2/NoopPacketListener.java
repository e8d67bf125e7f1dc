package com.torvero.yst.chat2;

import org.b.a.y;

/**啥都不做的*/
class NoopPacketListener implements y{
	final PacketRouter owner;
	NoopPacketListener(PacketRouter packetRouter){
		this.owner= packetRouter;
	}
	public void a(org.b.a.c.h packet) { }
}
