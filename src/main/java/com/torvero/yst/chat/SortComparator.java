/*
 * Orders ChatMessage objects by ascending id by subtracting the ids; both arguments must be
 * ChatMessage, or the casts throw ClassCastException.
 */
package com.torvero.yst.chat;

import com.torvero.yst.remote.model.ChatMessage;

import java.util.Comparator;

/**
 * 排序类,按消息编号排序
 */
class SortComparator implements Comparator
{
	final ChatMessageDao sorter;

	SortComparator(ChatMessageDao sorter)
	{
		this.sorter = sorter;
	}

	@Override
	public int compare(Object obj1, Object obj2)
	{
		return compareMessages((ChatMessage) obj1, (ChatMessage) obj2);
	}

	public int compareMessages(ChatMessage msg1, ChatMessage msg2)
	{
		return msg1.id - msg2.id;
	}

}
