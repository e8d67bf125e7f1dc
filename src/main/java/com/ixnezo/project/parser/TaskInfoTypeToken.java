package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.TaskInfo;

import java.util.List;

/**接受 任务列表数据*/
class TaskInfoTypeToken extends TypeToken<List<TaskInfo>>{

}
