/*
 * Gson type token for List<CarBrandTwo>, so the generic type is kept at runtime.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.CarBrandTwo;

import java.util.List;

class CarBrandTwoListTypeToken extends TypeToken<List<CarBrandTwo>>{

}
