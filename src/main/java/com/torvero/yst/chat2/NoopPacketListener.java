/*
 * Listener that ignores every packet. PacketRouter registers it only so its paired XmlPacketFilter
 * sees each incoming packet, and the filter does the parsing.
 */
package com.torvero.yst.chat2;

import org.jivesoftware.smack.PacketListener;

/**啥都不做的*/
class NoopPacketListener implements PacketListener{
	final PacketRouter owner;
	NoopPacketListener(PacketRouter packetRouter){
		this.owner= packetRouter;
	}
	public void processPacket(org.jivesoftware.smack.packet.Packet packet) { }
}
