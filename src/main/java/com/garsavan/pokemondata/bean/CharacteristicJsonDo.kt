/*
 * Holds one characteristic record: timestamps, an object id, a name, an explanation and detail
 * text.
 */
package com.garsavan.pokemondata.bean

import java.util.Date

data class CharacteristicJsonDo(
        val updatedAt: Date,
        val objectId: String,
        val createdAt: Date,
        val explain: String,
        val cname: String,
        val detail: String
)
