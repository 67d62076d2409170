/*
 * Holds one record whose type pointer, image, content and link may be null, plus an integer type
 * and timestamps.
 */
package com.garsavan.pokemondata.bean

import java.util.Date

data class ComprehensiveJsonDo(
        val cType: ComprehensiveTypePointer?,
        val createdAt: Date,
        val imageUrl: String?,
        val content:String?,
        val httpUrl:String?,
        val name: String,
        val objectId: String,
        val type: Int,
        val updatedAt: Date
)
