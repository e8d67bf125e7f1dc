package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.Cooperation;

import java.util.List;

/** 合作伙伴列表的类型*/
class CooperationTypeToken  extends TypeToken<List<Cooperation>>{

}
