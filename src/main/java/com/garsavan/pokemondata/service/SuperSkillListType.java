/*
 * A Gson type token for List<? extends SuperSkillJsonDo>, so JSON arrays parse despite erasure.
 */
package com.garsavan.pokemondata.service;

import com.google.gson.reflect.TypeToken;
import com.garsavan.pokemondata.bean.SuperSkillJsonDo;

import java.util.List;

public final class SuperSkillListType extends TypeToken<List<? extends SuperSkillJsonDo>> {
    SuperSkillListType() {}
}
