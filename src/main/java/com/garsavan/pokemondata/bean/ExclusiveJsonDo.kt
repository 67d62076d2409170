package com.garsavan.pokemondata.bean

import java.util.Date

/**
 * 独占说明json do
 */
data class ExclusiveJsonDo(
    val createdAt: Date,
    val effect: String,
    val hp: Int,
    val invalid: Boolean,
    val name: String,
    val objectId: String,
    val pa: Int,
    val pd: Int,
    val pokemonName: String,
    val sa: Int,
    val sd: Int,
    val speed: Int,
    val updatedAt: Date
)
