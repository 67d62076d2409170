/*
 * Holds one super skill record parsed from JSON, with its server timestamps and id; hitRate and
 * power default to 0 when a constructor call omits them.
 */
package com.garsavan.pokemondata.bean

import java.util.Date

data class SuperSkillJsonDo(val updatedAt: Date,
                            val objectId: String,
                            val createdAt: Date,
                            val property: String,
                            val hitRate: Int = 0,
                            val power: Int = 0,
                            val cname: String,
                            val ctype: String,
                            val effect: String)
