/*
 * A Gson type token for List<? extends ComprehensiveJsonDo>, letting JSON arrays parse despite
 * erasure.
 */
package com.garsavan.pokemondata.service;

import com.google.gson.reflect.TypeToken;
import com.garsavan.pokemondata.bean.ComprehensiveJsonDo;

import java.util.List;

public final class ComprehensiveListType extends TypeToken<List<? extends ComprehensiveJsonDo>> {
    ComprehensiveListType() {}
}
