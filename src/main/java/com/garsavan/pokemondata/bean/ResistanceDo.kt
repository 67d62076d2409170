/*
 * Immutable pair of a property string and its Double value.
 */
package com.garsavan.pokemondata.bean

data class ResistanceDo(val property: String, val value: Double)
