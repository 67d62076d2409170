/*
 * Refers to another record only by its objectId; ComprehensiveJsonDo holds one as cType.
 */
package com.garsavan.pokemondata.bean

data class ComprehensiveTypePointer(
        val objectId: String
)
