/*
 * Immutable record pairing effect and cname strings with two Date timestamps.
 */
package com.garsavan.pokemondata.bean

import java.util.Date

data class PropJsonDo(val updatedAt: Date, val objectId: String, val createdAt: Date,
                      val effect: String, val cname: String)
