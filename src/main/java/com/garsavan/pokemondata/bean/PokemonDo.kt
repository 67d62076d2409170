/*
 * Holds a Pokémon's six displayed stats and recomputes them from a base snapshot whenever a
 * modifier changes. The constructor values are copied into the base fields by finishInit, so
 * finishInit must run before any setter; otherwise every recompute starts from zero. Each setter
 * stores its modifier and calls updatePanel. updatePanel applies the modifiers in a fixed order:
 * special training, guild, nature, item percentages, contract, skin, intimacy, effort and hustle.
 * Percentage steps therefore act on values that include earlier bonuses.
 */
package com.garsavan.pokemondata.bean

/**
 *@description宝可梦面板属性
 */
data class PokemonDo(
    var hp: Int=0,
    var pa: Int=0,
    var pd: Int=0,
    var sa: Int=0,
    var sd: Int=0,
    var speed: Int=0,
    var skin:String="",
    var specialTraining:String?=null
) {
    private var isHustle:Boolean =false
    private var isSkin:Boolean =false
    /**
     * Defaults to true, so special training stays included; false subtracts the training values.
     */
    private var isSpecialTraining:Boolean =true
    var isProp:Boolean =false
    /**
     * Defaults to true, which scales guild bonuses by 0.55.
     */
    var isMega:Boolean =true
    private var isIntimacy:Boolean =false
    private var effort=0
    private var contract=0
    private var guildAttackValue=0.0
    private var guildDefenseValue=0.0
    private var characterRise=0
    private var characterDecline=0
    var addition:String=""
    private  var baseHp=0
    private var basePa = 0
    private var basePd = 0
    private var baseSa = 0
    private var baseSd = 0
    private var baseSpeed = 0
    companion object{
        /**
         * Each stat flag sits in its own hex digit, so effort can OR several flags together;
         * character compares against a single flag.
         */
        const val HP=0x1
        const val PA=0x10
        const val PD=0x100
        const val SA=0x1000
        const val SD=0x10000
        const val SPEED=0x100000
        /**
         * Flat amount added to each stat whose flag is set in effort.
         */
        private const val  EFFORT=2028
    }

    private fun toRoundInt(value:Double):Int{
        // Rounds half up, so 2.5 becomes 3.
        return Math.round(value).toInt()
    }

    private fun updatePanel() {
        // 直接把基础的换上去了
        hp=baseHp
        pa= basePa
        pd=basePd
        sa= baseSa
        sd=baseSd
        speed=baseSpeed
        if(!isSpecialTraining){//关闭特训
            //包含六个变量 之间用,分隔
            this.specialTraining?.let {
                val array=it.split(",")
                // The training values are subtracted only when there are exactly six parts; a
                // non-numeric part throws NumberFormatException.
                if(array.size==6){
                    hp-=array[0].toInt()
                    pa-=array[1].toInt()
                    pd-=array[2].toInt()
                    sa-=array[3].toInt()
                    sd-=array[4].toInt()
                    speed-=array[5].toInt()
                }
            }
        }
        // 1. 如果是超级进化,公会加成按0.55倍计算
        val megaFactor=if(this.isMega) 0.55 else 1.0
        // 2.公会加成
        if(guildAttackValue>0){
            // With pa = 1000, isMega set and guildAttackValue = 0.1, this adds round(55) for a
            // result of 1055.
            pa += toRoundInt(pa * megaFactor * guildAttackValue)
            sa += toRoundInt(sa * megaFactor * guildAttackValue)
        }
        if(guildDefenseValue>0){
            pd += toRoundInt(pd * megaFactor * guildDefenseValue)
            sd += toRoundInt(sd * megaFactor * guildDefenseValue)
        }
        // 4.性格 升命
        when(characterRise){
            // Matched by equality, so only one stat can be raised; HP and combined flags fall
            // through unchanged.
            PA->{
                // 1055 becomes round(1160.5) = 1161.
                pa= toRoundInt(pa*1.1)
            }
            PD->{
                pd= toRoundInt(pd*1.1)
            }
            SA->{
                sa= toRoundInt(sa*1.1)
            }
            SD->{
                sd= toRoundInt(sd*1.1)
            }
            SPEED->{
                speed=toRoundInt(speed*1.1)
            }
        }
        // 5.性格 降命
        when(characterDecline){
            PA->{
                pa= toRoundInt(pa*0.9)
            }
            PD->{
                pd= toRoundInt(pd*0.9)
            }
            SA->{
                sa= toRoundInt(sa*0.9)
            }
            SD->{
                sd= toRoundInt(sd*0.9)
            }
            SPEED->{
                speed= toRoundInt(speed*0.9)
            }
        }

        // 6.道具计算 百分点加成 如果有道具则为 基础数值+道具百分点
        if(isProp){
            //1,2,3,4,5,6
            val toolAddition = addition.split(",")
            // 体力
            if(toolAddition[0].toInt() != 0) hp +=  toRoundInt(toolAddition[0].toInt()*hp*0.01)
            // 物攻
            if(toolAddition[1].toInt() != 0) pa += toRoundInt(toolAddition[1].toInt()*pa*0.01)
            //物防
            if(toolAddition[2].toInt() != 0) pd += toRoundInt(toolAddition[2].toInt()*pd*0.01)
            //特攻
            if(toolAddition[3].toInt() != 0) sa += toRoundInt(toolAddition[3].toInt()*sa*0.01)
            //特防
            if(toolAddition[4].toInt() != 0) sd +=toRoundInt(toolAddition[4].toInt()*sd*0.01)
            //速度
            if(toolAddition[5].toInt() != 0) speed +=toRoundInt(toolAddition[5].toInt()*speed*0.01)
        }
        //7.契约加成
        if (contract>0){
            // A flat amount added equally to all six stats after the percentage steps.
            hp+=contract
            pa+=contract
            pd+=contract
            sa+=contract
            sd+=contract
            speed+=contract
        }
        //8.皮肤计算
        if(isSkin){
            // isSkin is only turned on by skin() when there are six parts, so this indexing stays
            // in range.
            hp+=skinValue[0].toInt()
            pa+=skinValue[1].toInt()
            pd+=skinValue[2].toInt()
            sa+=skinValue[3].toInt()
            sd+=skinValue[4].toInt()
            speed+=skinValue[5].toInt()
        }
        //9.亲密程度
        if(isIntimacy){
            // Intimacy adds 255 to every stat except speed, which gets 100.
            hp+=255
            pa+=255
            pd+=255
            sa+=255
            sd+=255
            speed+=100
        }
        //10.努力值计算
        if (effort>0){
            //体力
            if ((effort and HP)== HP)  hp+=EFFORT
            //物攻
            if ((effort and PA)== PA)   pa+=EFFORT
            //物防
            if ((effort and PD)== PD)   pd+=EFFORT
            //特攻
            if ((effort and SA)== SA)   sa+=EFFORT
            //特防
            if ((effort and SD)== SD)   sd+=EFFORT
            //速度
            if ((effort and SPEED)== SPEED)   speed+=EFFORT
        }
        //11.威吓 物攻*1.5
        if(isHustle){
            // Applied last, so the 1.5 factor also multiplies every flat bonus added to pa.
            pa= toRoundInt(pa*1.5)
        }

    }

    //皮肤数值 之间用,分隔
    val skinValue: List<String>
        get() = skin.split(",")
    /**
     *公会加成
     */
    fun guild(guildAttackValue: Double,guildDefenseValue: Double){
        this.guildAttackValue=guildAttackValue
        this.guildDefenseValue=guildDefenseValue
        updatePanel()
    }

    /**
     *升降命
     */
    fun character(characterRise: Int,characterDecline: Int){
        this.characterRise=characterRise
        this.characterDecline=characterDecline
        updatePanel()
    }
    /**
     *道具
     */
    fun propAddition(addition:String){
        this.addition=addition
        // Only the exact all-zero string turns items off; any other spelling still runs the item
        // step.
        this.isProp=this.addition!="0,0,0,0,0,0"
        updatePanel()
    }

    //改变状态的
    /**
     *威吓状态
     */
    fun isHustle(isHustle: Boolean){
        this.isHustle=isHustle
        updatePanel()
    }
    /**
     *染色皮肤状态
     */
    fun skin(isSkin: Boolean){
        // Without six skin values the flag keeps its old state, but the panel is still recomputed.
        if (skinValue.size==6) this.isSkin=isSkin
        updatePanel()
    }
    /**
     *特训状态
     */
    fun isSpecialTraining(isSpecialTraining: Boolean){
        this.isSpecialTraining=isSpecialTraining
        updatePanel()
    }

    /**亲密值状态
     *
     */
    fun intimacy(isIntimacy:Boolean){
        this.isIntimacy=isIntimacy
        updatePanel()
    }
    /**
     *契约加成
     */
    fun contract(contract: Int){
        this.contract=contract
        updatePanel()
    }
    /**
     *努力值 按位标记加成的属性
     */
    fun effort(effort: Int){
        this.effort=effort
        updatePanel()
    }
    /**
     *是否有皮肤
     */
    fun isSkin(): Boolean {
        // Reports whether usable skin data exists, not whether the skin toggle is on.
        return skin.isNotEmpty() && skinValue.size==6
    }
    /**
     * 完成初始化
     */
    fun finishInit(){
        // Takes the current stats as the base. Calling this after any setter bakes that setter's
        // bonuses into the base.
        baseHp=hp
        basePa=pa
        basePd=pd
        baseSa=sa
        baseSd=sd
        baseSpeed=speed
    }
}
