package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.UserItemTask;

import java.util.List;

/**首页成功案例列表的类型*/
class IndexCaseTypeToken extends TypeToken<List<UserItemTask>>{
	
}
