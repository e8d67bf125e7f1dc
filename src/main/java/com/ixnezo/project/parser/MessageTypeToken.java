package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.Message;

import java.util.List;

/**消息列表的类型*/
class MessageTypeToken  extends TypeToken<List<Message>>{

}
