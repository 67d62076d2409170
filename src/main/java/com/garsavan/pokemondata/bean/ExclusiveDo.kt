package com.garsavan.pokemondata.bean

/**
 * 专属技能含效果
 */
data class ExclusiveDo(
        var name:String="",
        var invalid:Boolean=true,
        var pokemonName:String="",
        var effect:String=""

)
