/*
 * Immutable record of Date timestamps and strings; pp, shooting and power default to 0 when a
 * constructor call omits them.
 */
package com.garsavan.pokemondata.bean

import java.util.Date

data class SkillJsonDo( val updatedAt:Date, val objectId:String, val createdAt:Date,
                      val attribute:String, val pp:Int=0, val detailed:String, val shooting:Int=0,
                      val power:Int=0, val cname:String, val ctype:String, val tooltip:String
)
