/*
 * Carries the List<CarBrand> type so that Gson can build the generic list.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.CarBrand;

import java.util.List;

class CarBrandListTypeToken extends TypeToken<List<CarBrand>>{

}
