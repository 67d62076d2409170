/*
 * Mutable plain class, so equals compares references rather than field values.
 */
package com.garsavan.pokemondata.bean

class RankDo{
    var  value= 0;// 评分
    var  pokemon=  "";//宝可梦id
    var  objectId=  "";
}
