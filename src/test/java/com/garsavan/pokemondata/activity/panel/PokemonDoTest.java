/*
 * Unit tests of PokemonDo that start from six stats of 1000, skin parts 1 to 6 and training 10 to
 * 60. The first test turns one step on, checks the stats, and turns it off before the next, which
 * shows that switching a step off restores the base. The second test stacks steps called in a
 * different order from the one they are applied in, and checks that the result follows a fixed
 * order and that repeating a step doesn't compound it.
 */
package com.garsavan.pokemondata.activity.panel;

import static org.junit.Assert.assertEquals;

import com.garsavan.pokemondata.bean.PokemonDo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of bean/PokemonDo that the panel detail applies: each step alone, then their order. */
@RunWith(RobolectricTestRunner.class)
public class PokemonDoTest {

    private static PokemonDo base() {
        PokemonDo p = new PokemonDo(1000, 1000, 1000, 1000, 1000, 1000, "1,2,3,4,5,6", "10,20,30,40,50,60");
        p.finishInit();
        return p;
    }

    private static String stats(PokemonDo p) {
        return p.getHp() + "," + p.getPa() + "," + p.getPd() + "," + p.getSa() + "," + p.getSd() + "," + p.getSpeed();
    }

    @Test
    public void eachStepAlone() {
        PokemonDo p = base();
        // Unchecked special training subtracts each training part: 1000 − 10 = 990.
        p.isSpecialTraining(false);
        assertEquals("990,980,970,960,950,940", stats(p));
        p = base();
        p.guild(0.1, 0.2); // mega: ×0.55
        // A new object counts as mega, so pa and sa rise 5.5% and pd and sd rise 11%, while hp and
        // speed stay put.
        assertEquals("1000,1055,1110,1055,1110,1000", stats(p));
        p.setMega(false);
        p.guild(0.1, 0.2);
        // With mega off, the full 10% and 20% apply, and this second call replaces the first
        // rather than stacking on it.
        assertEquals("1000,1100,1200,1100,1200,1000", stats(p));
        p = base();
        // The first stat gains 10% and the second loses 10%.
        p.character(PokemonDo.SPEED, PokemonDo.SA);
        assertEquals("1000,1000,1000,900,1000,1100", stats(p));
        p.character(0, 0);
        p.propAddition("15,0,0,0,0,50");
        // Item parts are percents: 15 gives hp 1150 and 50 gives speed 1500, and the cleared
        // nature no longer touches speed.
        assertEquals("1150,1000,1000,1000,1000,1500", stats(p));
        p.propAddition("0,0,0,0,0,0");
        p.contract(800);
        // The contract adds its amount to every stat.
        assertEquals("1800,1800,1800,1800,1800,1800", stats(p));
        p.contract(0);
        p.skin(true);
        // Skin adds each part to its own stat.
        assertEquals("1001,1002,1003,1004,1005,1006", stats(p));
        p.skin(false);
        p.intimacy(true);
        // Intimacy adds 255 to the first five stats and 100 to speed.
        assertEquals("1255,1255,1255,1255,1255,1100", stats(p));
        p.intimacy(false);
        p.effort(PokemonDo.PA | PokemonDo.SPEED);
        // Effort takes OR-ed flags and adds 2028 to each flagged stat.
        assertEquals("1000,3028,1000,1000,1000,3028", stats(p));
        p.effort(0);
        p.isHustle(true);
        // Hustle multiplies only pa, by 1.5.
        assertEquals("1000,1500,1000,1000,1000,1000", stats(p));
    }

    @Test
    public void stepsRunInOrderFromTheBaseEachTime() {
        PokemonDo p = base();
        p.setMega(false);
        p.isHustle(true);
        p.contract(800);
        p.propAddition("0,50,0,0,0,0");
        p.character(PokemonDo.PA, PokemonDo.PD);
        p.guild(0.1, 0.2);
        // pa: guild 1100, nature 1210, item 1815, contract 2615, hustle ×1.5 = 3922.5 → 3923
        // pd: guild 1200, nature 1080, contract 1880
        assertEquals("1800,3923,1880,1900,2000,1800", stats(p));
        // A second guild call gives the same numbers, so the steps recompute from the base rather
        // than compounding.
        p.guild(0.1, 0.2);
        assertEquals("1800,3923,1880,1900,2000,1800", stats(p));
        p.skin(true); // before the hustle: pa (2615 + 2) × 1.5
        assertEquals("1801,3926,1883,1904,2005,1806", stats(p));
        // Built with a two-part skin and no training string.
        PokemonDo odd = new PokemonDo(1000, 1000, 1000, 1000, 1000, 1000, "1,2", null);
        odd.finishInit();
        odd.skin(true); // a skin of other than six parts is refused
        assertEquals("1000,1000,1000,1000,1000,1000", stats(odd));
    }
}
