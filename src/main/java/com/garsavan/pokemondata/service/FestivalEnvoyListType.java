/*
 * A Gson type token for List<? extends FestivalEnvoyJsonDo>, so JSON arrays parse despite erasure.
 */
package com.garsavan.pokemondata.service;

import com.google.gson.reflect.TypeToken;
import com.garsavan.pokemondata.bean.FestivalEnvoyJsonDo;

import java.util.List;

public final class FestivalEnvoyListType extends TypeToken<List<? extends FestivalEnvoyJsonDo>> {
    FestivalEnvoyListType() {}
}
