package com.garsavan.pokemondata.bean

import java.util.Date

/**
 * 闪光大使json do
 */
data class FestivalEnvoyJsonDo(
    val answer: String,
    val question: String,
    val createdAt: Date,
    val objectId: String,
    val updatedAt: Date
)
