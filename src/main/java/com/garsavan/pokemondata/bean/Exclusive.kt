package com.garsavan.pokemondata.bean

/**
 * 专属技能JSON.
 */

data class Exclusive(
        val __type: String,
        val className: String,
        val objectId: String
)
