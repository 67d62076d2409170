/*
 * Immutable record with Date timestamps, six Int fields and a Double discount; only exclusive and
 * skin may be null.
 */
package com.garsavan.pokemondata.bean

import java.util.Date

data class PokemonJsonDo(
 val  createdAt:Date, val  exclusive:Exclusive?, val  hp:Int, val  objectId:String, val pa:Int, val pd:Int, 	val  pokemonName:String, val  sa:Int, val  sd:Int, val  skin:String?, val  speed:Int, val  updatedAt:Date , val  property:String, val  discount:Double, val specialTraining:String
)
