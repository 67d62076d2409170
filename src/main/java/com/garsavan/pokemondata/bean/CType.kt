package com.garsavan.pokemondata.bean

/**
 * Only the objectId is kept when ComprehensiveJsonDo carries a cType.
 */
data class CType(
        val objectId: String
)
