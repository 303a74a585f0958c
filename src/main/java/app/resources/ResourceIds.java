/*
 * Keeps a table of integer values in public static fields: plain int scalars ranging from 0 to 73,
 * then int arrays whose entries are much larger numbers. The class declares no methods and
 * computes nothing, so other code reads these fields directly by name, and each value comes from
 * its own initializer when the class is first initialized. None of the fields is final, so all
 * readers share one mutable copy: reassigning a scalar, replacing an array reference or writing an
 * array element changes what every later reader sees. Scalar values repeat freely and many array
 * entries recur across several arrays, so a value alone often cannot tell which field it came
 * from.
 */
package app.resources;

/**
 * Being abstract, the class cannot be created with new; its members are all static and are reached
 * as ResourceIds.name. Static initializers run in textual order on first use of the class, but no
 * initializer reads another field, so reordering declarations changes no value.
 */
public abstract class ResourceIds {
  /**
   * The scalars are not final, so they are not constant expressions: they cannot serve as case
   * labels in a switch, and other classes read them at run time instead of having them copied in
   * at compile time. Values repeat, for example intA, intA1, intD2 and inte2 are all 2, so mapping
   * a value back to a single field name is not possible.
   */
  public static int intA = 2;
  /**
   * Together with the lowercase fields ending in 0, these form a run that climbs by one: intf0 is
   * 3 up through intz0 at 23, then intA0 continues at 24 up to intN0 at 37. Code that steps from
   * one field to the next by adding one is only right inside such a run.
   */
  public static int intA0 = 24;
  public static int intA1 = 2;
  public static int intA2 = 3;
  public static int intA4 = 6;
  public static int intA5 = 9;
  /**
   * The fields ending in 6 continue the run begun by the lowercase ones: inta6 through intz6 hold
   * 19 to 44, then intA6 through intQ6 hold 45 to 61. The run breaks at intR6, which is 64, so 62
   * and 63 are skipped before intZ6 reaches 72 and inta7 follows at 73.
   */
  public static int intA6 = 45;
  /**
   * The single-letter uppercase fields climb by one from intA at 2 to intT at 21; intU then holds
   * 23, skipping 22, and intY repeats intB's value of 3.
   */
  public static int intB = 3;
  public static int intB0 = 25;
  public static int intB4 = 7;
  public static int intB5 = 10;
  public static int intB6 = 46;
  public static int intC = 4;
  public static int intC0 = 26;
  public static int intC2 = 1;
  /**
   * Fields ending in 3 restart at 0 several times (intC3, intG3 and intL3 are all 0), so a suffix
   * does not make a value unique within its group.
   */
  public static int intC3 = 0;
  public static int intC4 = 8;
  public static int intC5 = 12;
  public static int intC6 = 47;
  public static int intD = 5;
  public static int intD0 = 27;
  public static int intD2 = 2;
  public static int intD3 = 1;
  public static int intD4 = 9;
  public static int intD5 = 14;
  public static int intD6 = 48;
  public static int intE = 6;
  public static int intE0 = 28;
  public static int intE2 = 3;
  public static int intE3 = 2;
  public static int intE6 = 49;
  public static int intF = 7;
  public static int intF0 = 29;
  public static int intF2 = 4;
  /**
   * intF4 and intF5 are both 0, like several other fields; a zero here is an ordinary stored
   * value, not a sign that a field was left unset.
   */
  public static int intF4 = 0;
  public static int intF5 = 0;
  public static int intF6 = 50;
  public static int intG = 8;
  public static int intG0 = 30;
  public static int intG2 = 5;
  public static int intG3 = 0;
  public static int intG4 = 1;
  public static int intG6 = 51;
  public static int intH = 9;
  public static int intH0 = 31;
  /**
   * intH2 is 7 while intG2 is 5, so 6 is skipped within the uppercase fields ending in 2 before
   * they continue up to intK2 at 10.
   */
  public static int intH2 = 7;
  public static int intH3 = 1;
  public static int intH4 = 2;
  public static int intH5 = 0;
  public static int intH6 = 52;
  public static int intI = 10;
  public static int intI0 = 32;
  public static int intI2 = 8;
  public static int intI3 = 2;
  public static int intI4 = 3;
  public static int intI5 = 1;
  public static int intI6 = 53;
  public static int intJ = 11;
  public static int intJ0 = 33;
  public static int intJ2 = 9;
  public static int intJ4 = 4;
  public static int intJ5 = 2;
  public static int intJ6 = 54;
  public static int intK = 12;
  public static int intK0 = 34;
  public static int intK2 = 10;
  public static int intK4 = 5;
  public static int intK5 = 3;
  public static int intK6 = 55;
  public static int intL = 13;
  public static int intL0 = 35;
  public static int intL3 = 0;
  public static int intL4 = 6;
  public static int intL5 = 4;
  public static int intL6 = 56;
  public static int intM = 14;
  public static int intM0 = 36;
  /**
   * The uppercase fields ending in 2 restart here at 0 and climb again to intV2 at 9, so intM2 and
   * intC3 share the value 0 despite belonging to different letter groups.
   */
  public static int intM2 = 0;
  public static int intM3 = 1;
  /**
   * intM4 jumps to 9 from intL4 at 6, so 7 and 8 are skipped within this group; intA4 through
   * intD4 hold 6 to 9 and overlap these values.
   */
  public static int intM4 = 9;
  public static int intM5 = 5;
  public static int intM6 = 57;
  public static int intN = 15;
  public static int intN0 = 37;
  public static int intN2 = 1;
  public static int intN3 = 2;
  public static int intN4 = 10;
  public static int intN5 = 6;
  public static int intN6 = 58;
  public static int intO = 16;
  /**
   * intO0 is 39 where the run from intN0 at 37 would give 38, so the fields ending in 0 are not
   * one step apart past this point.
   */
  public static int intO0 = 39;
  public static int intO2 = 2;
  public static int intO3 = 3;
  public static int intO5 = 7;
  public static int intO6 = 59;
  public static int intP = 17;
  public static int intP0 = 40;
  public static int intP2 = 3;
  public static int intP3 = 4;
  public static int intP4 = 2;
  public static int intP5 = 8;
  public static int intP6 = 60;
  public static int intQ = 18;
  public static int intQ0 = 41;
  public static int intQ2 = 4;
  public static int intQ4 = 3;
  public static int intQ5 = 9;
  public static int intQ6 = 61;
  public static int intR = 19;
  public static int intR2 = 5;
  public static int intR4 = 4;
  public static int intR5 = 10;
  /**
   * intR6 is 64, two more than the run from intQ6 at 61 would give; later fields in this group
   * keep the new offset up to intZ6 at 72.
   */
  public static int intR6 = 64;
  public static int intS = 20;
  public static int intS2 = 6;
  public static int intS4 = 5;
  public static int intS5 = 11;
  public static int intS6 = 65;
  public static int intT = 21;
  public static int intT2 = 7;
  public static int intT4 = 6;
  public static int intT5 = 12;
  public static int intT6 = 66;
  /**
   * intU is 23 where the run from intT at 21 would give 22; 22 is held by inty0 instead.
   */
  public static int intU = 23;
  /**
   * intU0 and intU1 are both 0 and begin short groups that restart at 0 again later, for example
   * intX0 and inta0.
   */
  public static int intU0 = 0;
  public static int intU1 = 0;
  public static int intU2 = 8;
  public static int intU5 = 13;
  public static int intU6 = 67;
  public static int intV0 = 1;
  public static int intV1 = 1;
  public static int intV2 = 9;
  public static int intV5 = 14;
  public static int intV6 = 68;
  public static int intW1 = 2;
  public static int intW5 = 15;
  public static int intW6 = 69;
  public static int intX0 = 0;
  /**
   * Fields ending in 1 run from intU1 at 0 up to intZ1 at 5, while intA1 also holds 2, so intA1
   * and intW1 share a value.
   */
  public static int intX1 = 3;
  public static int intX2 = 0;
  public static int intX4 = 0;
  public static int intX5 = 16;
  public static int intX6 = 70;
  /**
   * intY holds 3, the same as intB, so the uppercase single-letter fields are not one-to-one with
   * their values.
   */
  public static int intY = 3;
  public static int intY0 = 1;
  public static int intY1 = 4;
  public static int intY2 = 1;
  public static int intY4 = 1;
  public static int intY5 = 17;
  public static int intY6 = 71;
  public static int intZ0 = 2;
  public static int intZ1 = 5;
  public static int intZ2 = 2;
  public static int intZ4 = 2;
  public static int intZ5 = 18;
  public static int intZ6 = 72;
  public static int inta0 = 0;
  public static int inta2 = 6;
  public static int inta3 = 3;
  public static int inta5 = 3;
  public static int inta6 = 19;
  /**
   * inta7 is 73, the largest scalar, and follows directly after intZ6 at 72 in the run described
   * for the fields ending in 6.
   */
  public static int inta7 = 73;
  public static int intb3 = 4;
  public static int intb5 = 4;
  public static int intb6 = 20;
  public static int intc2 = 0;
  public static int intc3 = 5;
  public static int intc5 = 5;
  public static int intc6 = 21;
  /**
   * intc7, intd7 and inte7 hold 0, 1 and 2, a separate short run that does not continue inta7's
   * value of 73.
   */
  public static int intc7 = 0;
  public static int intd0 = 0;
  public static int intd2 = 1;
  public static int intd3 = 6;
  public static int intd5 = 6;
  public static int intd6 = 22;
  public static int intd7 = 1;
  public static int inte0 = 1;
  public static int inte2 = 2;
  public static int inte3 = 7;
  public static int inte5 = 7;
  public static int inte6 = 23;
  public static int inte7 = 2;
  /**
   * The lowercase run ending in 0 skips 2: intd0 is 0, inte0 is 1 and intf0 is 3, and from there
   * it climbs by one to intz0 at 23.
   */
  public static int intf0 = 3;
  public static int intf2 = 3;
  /**
   * intf3 is 11 though inte3 is 7, so 8 to 10 are skipped in the lowercase fields ending in 3;
   * intn3 likewise skips 5 after intm3 at 4.
   */
  public static int intf3 = 11;
  public static int intf5 = 8;
  public static int intf6 = 24;
  public static int intg0 = 4;
  public static int intg2 = 4;
  public static int intg3 = 12;
  public static int intg5 = 9;
  public static int intg6 = 25;
  public static int inth0 = 5;
  public static int inth2 = 5;
  public static int inth6 = 26;
  public static int inti0 = 6;
  public static int inti2 = 6;
  public static int inti3 = 0;
  public static int inti6 = 27;
  public static int intj0 = 7;
  public static int intj2 = 7;
  public static int intj3 = 1;
  public static int intj4 = 0;
  public static int intj6 = 28;
  public static int intk0 = 8;
  public static int intk2 = 8;
  public static int intk3 = 2;
  public static int intk6 = 29;
  public static int intl0 = 9;
  public static int intl2 = 9;
  public static int intl3 = 3;
  public static int intl6 = 30;
  public static int intm0 = 10;
  public static int intm2 = 10;
  public static int intm3 = 4;
  public static int intm6 = 31;
  public static int intn0 = 11;
  public static int intn2 = 11;
  public static int intn3 = 6;
  public static int intn4 = 0;
  public static int intn6 = 32;
  public static int into0 = 12;
  public static int into2 = 12;
  public static int into3 = 7;
  public static int into6 = 33;
  public static int intp0 = 13;
  public static int intp1 = 0;
  public static int intp2 = 13;
  public static int intp3 = 8;
  public static int intp6 = 34;
  public static int intq0 = 14;
  public static int intq1 = 1;
  public static int intq2 = 14;
  public static int intq3 = 9;
  public static int intq4 = 0;
  public static int intq6 = 35;
  public static int intr0 = 15;
  public static int intr2 = 15;
  public static int intr3 = 10;
  /**
   * Lowercase fields ending in 5 start again here at 0 (intr5) and climb to intz5 at 8,
   * overlapping inta5 through intg5, which hold 3 to 9.
   */
  public static int intr5 = 0;
  public static int intr6 = 36;
  public static int ints0 = 16;
  public static int ints2 = 16;
  public static int ints5 = 1;
  public static int ints6 = 37;
  public static int intt0 = 17;
  public static int intt1 = 0;
  /**
   * intt2 is 19 while ints2 is 16, so 17 and 18 are skipped in the lowercase fields ending in 2
   * before intu2 and intv2 hold 20 and 21.
   */
  public static int intt2 = 19;
  public static int intt5 = 2;
  public static int intt6 = 38;
  public static int intu0 = 18;
  public static int intu2 = 20;
  public static int intu4 = 0;
  public static int intu5 = 3;
  public static int intu6 = 39;
  public static int intv0 = 19;
  public static int intv2 = 21;
  public static int intv3 = 0;
  public static int intv4 = 1;
  public static int intv5 = 4;
  public static int intv6 = 40;
  public static int intw0 = 20;
  public static int intw3 = 1;
  public static int intw4 = 2;
  public static int intw5 = 5;
  public static int intw6 = 41;
  public static int intx0 = 21;
  public static int intx2 = 0;
  public static int intx4 = 3;
  public static int intx5 = 6;
  public static int intx6 = 42;
  /**
   * inty and intz hold 0 and 1, the lowest single-letter values, below intA at 2.
   */
  public static int inty = 0;
  public static int inty0 = 22;
  public static int inty1 = 0;
  public static int inty2 = 1;
  public static int inty3 = 0;
  public static int inty4 = 4;
  public static int inty5 = 7;
  public static int inty6 = 43;
  public static int intz = 1;
  public static int intz0 = 23;
  public static int intz1 = 1;
  public static int intz2 = 2;
  public static int intz3 = 1;
  public static int intz4 = 5;
  public static int intz5 = 8;
  public static int intz6 = 44;

  /**
   * styleableA has 29 entries, so valid positions are 0 to 28; any int used to index it must stay
   * in that range. Its values rise from first to last. The six consecutive values 2130903360 to
   * 2130903365 also appear, in the same order, inside styleableF7, which shares several other
   * entries with it too.
   */
  public static int[] styleableA = new int[]{
    2130903114,
    2130903121,
    2130903122,
    2130903360,
    2130903361,
    2130903362,
    2130903363,
    2130903364,
    2130903365,
    2130903406,
    2130903426,
    2130903427,
    2130903468,
    2130903597,
    2130903605,
    2130903611,
    2130903612,
    2130903616,
    2130903635,
    2130903658,
    2130903783,
    2130903936,
    2130903986,
    2130903993,
    2130903994,
    2130904138,
    2130904142,
    2130904278,
    2130904292
  };
  /**
   * A one-entry array; its only value, 16842931, is also the first entry of styleableJ1,
   * styleableO1b and styleableC4, each held in a separate array object.
   */
  public static int[] styleableB = new int[]{
    16842931
  };
  /**
   * Holds only 16843071, which is also the first entry of styleableX2.
   */
  public static int[] styleableC = new int[]{
    16843071
  };
  /**
   * An empty array, not null: length is 0, a loop over it runs zero times, and reading position 0
   * throws ArrayIndexOutOfBoundsException. styleableN is another empty array, allocated
   * separately.
   */
  public static int[] styleableD = new int[]{
  };
  /**
   * Six entries; it begins with the same two values as styleableA and ends with 2130904292, which
   * is also styleableA's last entry.
   */
  public static int[] styleableE = new int[]{
    2130903114,
    2130903121,
    2130903275,
    2130903597,
    2130904142,
    2130904292
  };
  public static int[] styleableF = new int[]{
    2130903495,
    2130903642
  };
  /**
   * Eight entries: one value below 17 million first, then seven values above 2.13 billion.
   */
  public static int[] styleableG = new int[]{
    16842994,
    2130903189,
    2130903192,
    2130903772,
    2130903773,
    2130903932,
    2130904080,
    2130904088
  };
  /**
   * Holds the same six values, in the same order, as styleableJ5, but the two are separate array
   * objects: a write to one leaves the other unchanged, and comparing them with == gives false
   * while Arrays.equals gives true.
   */
  public static int[] styleableH = new int[]{
    16843036,
    16843156,
    16843157,
    16843158,
    16843532,
    16843533
  };
  /**
   * Two entries; the second, 16843161, is also the first entry of styleableJ and the sole entry of
   * styleableK5.
   */
  public static int[] styleableI = new int[]{
    16842960,
    16843161
  };
  public static int[] styleableJ = new int[]{
    16843161,
    16843849,
    16843850,
    16843851
  };
  /**
   * Nine entries; its value 2130903468 recurs in many arrays, among them styleableA, styleableV,
   * styleableR1, styleableB2, styleableC4, styleableR4, styleableW4, and is the sole entry of
   * styleableM1.
   */
  public static int[] styleableK = new int[]{
    16842964,
    16843919,
    16844096,
    2130903468,
    2130903496,
    2130903761,
    2130903762,
    2130903763,
    2130904127
  };
  /**
   * Four entries; the first two and the last two are each consecutive pairs.
   */
  public static int[] styleableL = new int[]{
    2130904118,
    2130904119,
    2130904123,
    2130904124
  };
  public static int[] styleableM = new int[]{
    2130903757,
    2130903758,
    2130903759
  };
  /**
   * Empty like styleableD, with the same zero-length behaviour, yet a distinct array object.
   */
  public static int[] styleableN = new int[]{
  };
  public static int[] styleableO = new int[]{
    16843033,
    2130904106,
    2130904275,
    2130904276
  };
  public static int[] styleableP = new int[]{
    16843074,
    2130904269,
    2130904270,
    2130904271
  };
  public static int[] styleableQ = new int[]{
    16842804,
    16843117,
    16843118,
    16843119,
    16843120,
    16843666,
    16843667
  };
  /**
   * Twenty-two entries; its last four, 2130903564, 2130903573, 2130904184 and 2130904239, also
   * close styleableQ5 in the same order.
   */
  public static int[] styleableR = new int[]{
    16842804,
    2130903107,
    2130903108,
    2130903109,
    2130903110,
    2130903111,
    2130903448,
    2130903449,
    2130903450,
    2130903451,
    2130903453,
    2130903454,
    2130903455,
    2130903456,
    2130903472,
    2130903528,
    2130903564,
    2130903573,
    2130903686,
    2130903765,
    2130904184,
    2130904239
  };
  /**
   * The longest array here at 127 entries, positions 0 to 126. Its values strictly rise, so
   * Arrays.binarySearch can locate a value in it; a writer who inserts an entry out of order would
   * make such searches miss. Loops over it should use its length rather than a fixed count.
   */
  public static int[] styleableS = new int[]{
    16842839,
    16842926,
    2130903042,
    2130903043,
    2130903044,
    2130903045,
    2130903046,
    2130903047,
    2130903048,
    2130903049,
    2130903050,
    2130903051,
    2130903052,
    2130903053,
    2130903054,
    2130903056,
    2130903057,
    2130903058,
    2130903059,
    2130903060,
    2130903061,
    2130903062,
    2130903063,
    2130903064,
    2130903065,
    2130903066,
    2130903067,
    2130903068,
    2130903069,
    2130903070,
    2130903071,
    2130903072,
    2130903073,
    2130903074,
    2130903079,
    2130903084,
    2130903085,
    2130903086,
    2130903087,
    2130903105,
    2130903162,
    2130903181,
    2130903182,
    2130903183,
    2130903184,
    2130903185,
    2130903194,
    2130903195,
    2130903222,
    2130903233,
    2130903288,
    2130903289,
    2130903290,
    2130903292,
    2130903293,
    2130903294,
    2130903295,
    2130903320,
    2130903322,
    2130903344,
    2130903375,
    2130903423,
    2130903424,
    2130903425,
    2130903429,
    2130903434,
    2130903461,
    2130903462,
    2130903465,
    2130903466,
    2130903467,
    2130903611,
    2130903629,
    2130903768,
    2130903769,
    2130903770,
    2130903771,
    2130903774,
    2130903775,
    2130903776,
    2130903777,
    2130903778,
    2130903779,
    2130903780,
    2130903781,
    2130903782,
    2130903963,
    2130903964,
    2130903965,
    2130903985,
    2130903987,
    2130904002,
    2130904004,
    2130904005,
    2130904006,
    2130904031,
    2130904032,
    2130904033,
    2130904034,
    2130904098,
    2130904099,
    2130904149,
    2130904207,
    2130904209,
    2130904210,
    2130904211,
    2130904213,
    2130904214,
    2130904215,
    2130904216,
    2130904227,
    2130904228,
    2130904295,
    2130904296,
    2130904298,
    2130904299,
    2130904337,
    2130904351,
    2130904352,
    2130904353,
    2130904354,
    2130904355,
    2130904356,
    2130904357,
    2130904358,
    2130904359,
    2130904360
  };
  /**
   * Twenty-seven entries, all above 2.13 billion, with 2130903125 to 2130903129 and 2130903131 to
   * 2130903141 as consecutive runs.
   */
  public static int[] styleableT = new int[]{
    2130903103,
    2130903115,
    2130903125,
    2130903126,
    2130903127,
    2130903128,
    2130903129,
    2130903131,
    2130903132,
    2130903133,
    2130903134,
    2130903135,
    2130903136,
    2130903137,
    2130903138,
    2130903139,
    2130903140,
    2130903141,
    2130903613,
    2130903614,
    2130903685,
    2130903863,
    2130903867,
    2130903942,
    2130903944,
    2130904335,
    2130904336
  };
  public static int[] styleableU = new int[]{
    16843065,
    2130903602,
    2130903636,
    2130903641,
    2130903876,
    2130904072,
    2130904074,
    2130904307,
    2130904310,
    2130904317
  };
  /**
   * Seventeen entries; it contains the run 2130903514 to 2130903520, seven consecutive values,
   * plus 2130903468 shared with styleableK.
   */
  public static int[] styleableV = new int[]{
    2130903083,
    2130903123,
    2130903468,
    2130903514,
    2130903515,
    2130903516,
    2130903517,
    2130903518,
    2130903519,
    2130903520,
    2130903606,
    2130903872,
    2130903935,
    2130903955,
    2130903957,
    2130903958,
    2130904016
  };
  /**
   * Five entries ending with the pair 2130904039, 2130904047; that pair recurs in many arrays, for
   * instance styleableX, styleableC0, styleableB2, styleableC4, styleableG5, and forms the whole
   * of styleableX3.
   */
  public static int[] styleableW = new int[]{
    16843072,
    2130903350,
    2130903652,
    2130904039,
    2130904047
  };
  /**
   * Twenty-four entries, positions 0 to 23; it opens with three values below 17 million.
   */
  public static int[] styleableX = new int[]{
    16843039,
    16843040,
    16843840,
    2130903123,
    2130903148,
    2130903149,
    2130903150,
    2130903151,
    2130903152,
    2130903154,
    2130903155,
    2130903156,
    2130903157,
    2130903580,
    2130903810,
    2130903811,
    2130903812,
    2130903955,
    2130903957,
    2130903958,
    2130903962,
    2130904039,
    2130904047,
    2130904071
  };
  public static int[] styleableV2 = new int[]{
    2130903088
  };
  public static int[] styleableW2 = new int[]{
    2130904001,
    2130904070
  };
  /**
   * Thirteen entries; its values 2130903366, 2130903367, 2130903369, 2130903370 and 2130903372 all
   * appear in styleableE4b, which also holds 2130903368 and 2130903371.
   */
  public static int[] styleableX2 = new int[]{
    16843071,
    16843072,
    2130903198,
    2130903199,
    2130903200,
    2130903202,
    2130903203,
    2130903204,
    2130903366,
    2130903367,
    2130903369,
    2130903370,
    2130903372
  };
  /**
   * Eleven entries forming one run, each one more than the last: 2130903206 to 2130903216.
   */
  public static int[] styleableZ = new int[]{
    2130903206,
    2130903207,
    2130903208,
    2130903209,
    2130903210,
    2130903211,
    2130903212,
    2130903213,
    2130903214,
    2130903215,
    2130903216
  };
  public static int[] styleableB0 = new int[]{
    16843016,
    2130903219,
    2130903220,
    2130903221
  };
  /**
   * Forty-two entries, positions 0 to 41: seven values below 17 million come first, then larger
   * ones.
   */
  public static int[] styleableC0 = new int[]{
    16842804,
    16842901,
    16842904,
    16842923,
    16843039,
    16843087,
    16843237,
    2130903225,
    2130903226,
    2130903230,
    2130903231,
    2130903234,
    2130903235,
    2130903236,
    2130903238,
    2130903239,
    2130903240,
    2130903241,
    2130903242,
    2130903243,
    2130903244,
    2130903249,
    2130903250,
    2130903251,
    2130903253,
    2130903268,
    2130903269,
    2130903270,
    2130903271,
    2130903272,
    2130903273,
    2130903274,
    2130903484,
    2130903603,
    2130903617,
    2130903621,
    2130904018,
    2130904039,
    2130904047,
    2130904077,
    2130904229,
    2130904244
  };
  /**
   * Seven entries; 2130904036 and 2130904090 are also in styleableW2b, a separate array.
   */
  public static int[] styleableR0 = new int[]{
    2130903224,
    2130903245,
    2130903246,
    2130903247,
    2130904036,
    2130904089,
    2130904090
  };
  public static int[] styleableS0 = new int[]{
    2130903637,
    2130903639,
    2130903640
  };
  public static int[] styleableT0 = new int[]{
    2130903264,
    2130903267
  };
  /**
   * Three entries; 2130903841 is also the only entry of styleableI4.
   */
  public static int[] styleableW0 = new int[]{
    2130903265,
    2130903841,
    2130904037
  };
  /**
   * Twenty-four entries; 2130903498 to 2130903505 form a run of eight consecutive values.
   */
  public static int[] styleableA1 = new int[]{
    2130903279,
    2130903280,
    2130903281,
    2130903373,
    2130903498,
    2130903499,
    2130903500,
    2130903501,
    2130903502,
    2130903503,
    2130903504,
    2130903505,
    2130903513,
    2130903575,
    2130903866,
    2130904025,
    2130904027,
    2130904128,
    2130904278,
    2130904280,
    2130904281,
    2130904288,
    2130904291,
    2130904294
  };
  public static int[] styleableB1 = new int[]{
    2130903695,
    2130903696
  };
  /**
   * Five entries; 16843173 is also the first entry of styleableE1b and appears in styleableZ3.
   */
  public static int[] styleableC1 = new int[]{
    16843173,
    16843551,
    16844359,
    2130903089,
    2130903681
  };
  /**
   * Four entries; its first two, 16843015 and 2130903186, also begin styleableH3.
   */
  public static int[] styleableD1 = new int[]{
    16843015,
    2130903186,
    2130903196,
    2130903197
  };
  /**
   * 124 entries, positions 0 to 123. It overlaps heavily with styleableF1, styleableH1 and
   * styleableM1b but equals none of them: styleableH1, for example, holds 16843189 and 16843190,
   * which are absent here, while this array holds 2130903715, which styleableH1 lacks. Each is its
   * own array, so a change to one must be repeated by hand in any other that should match.
   */
  public static int[] styleableE1 = new int[]{
    16842948,
    16842960,
    16842972,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843701,
    16843702,
    16843770,
    16843840,
    2130903092,
    2130903095,
    2130903143,
    2130903144,
    2130903145,
    2130903218,
    2130903355,
    2130903356,
    2130903447,
    2130903544,
    2130903545,
    2130903546,
    2130903547,
    2130903548,
    2130903549,
    2130903550,
    2130903551,
    2130903552,
    2130903553,
    2130903554,
    2130903555,
    2130903556,
    2130903558,
    2130903559,
    2130903560,
    2130903561,
    2130903562,
    2130903593,
    2130903697,
    2130903698,
    2130903699,
    2130903700,
    2130903701,
    2130903702,
    2130903703,
    2130903704,
    2130903705,
    2130903706,
    2130903707,
    2130903708,
    2130903709,
    2130903710,
    2130903711,
    2130903712,
    2130903713,
    2130903714,
    2130903715,
    2130903716,
    2130903717,
    2130903718,
    2130903719,
    2130903720,
    2130903721,
    2130903722,
    2130903723,
    2130903724,
    2130903725,
    2130903726,
    2130903727,
    2130903728,
    2130903729,
    2130903730,
    2130903731,
    2130903732,
    2130903733,
    2130903734,
    2130903735,
    2130903736,
    2130903737,
    2130903738,
    2130903739,
    2130903740,
    2130903741,
    2130903742,
    2130903744,
    2130903745,
    2130903746,
    2130903747,
    2130903748,
    2130903749,
    2130903750,
    2130903751,
    2130903752,
    2130903755,
    2130903760,
    2130903926,
    2130903927,
    2130903971,
    2130903978,
    2130903983,
    2130903996,
    2130903997,
    2130903998,
    2130904320,
    2130904322,
    2130904324,
    2130904342
  };
  /**
   * 115 entries, positions 0 to 114, sharing its long run from 2130903697 onward with styleableE1.
   */
  public static int[] styleableF1 = new int[]{
    16842948,
    16842965,
    16842966,
    16842967,
    16842968,
    16842969,
    16842972,
    16842996,
    16842997,
    16842998,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843699,
    16843700,
    16843701,
    16843702,
    16843840,
    16844091,
    16844092,
    2130903143,
    2130903144,
    2130903145,
    2130903218,
    2130903257,
    2130903258,
    2130903259,
    2130903260,
    2130903261,
    2130903352,
    2130903355,
    2130903356,
    2130903544,
    2130903545,
    2130903546,
    2130903547,
    2130903548,
    2130903549,
    2130903550,
    2130903551,
    2130903552,
    2130903553,
    2130903554,
    2130903555,
    2130903556,
    2130903558,
    2130903559,
    2130903560,
    2130903561,
    2130903562,
    2130903593,
    2130903689,
    2130903697,
    2130903698,
    2130903699,
    2130903700,
    2130903701,
    2130903702,
    2130903703,
    2130903704,
    2130903705,
    2130903706,
    2130903707,
    2130903708,
    2130903709,
    2130903710,
    2130903711,
    2130903712,
    2130903713,
    2130903714,
    2130903715,
    2130903716,
    2130903717,
    2130903718,
    2130903719,
    2130903720,
    2130903721,
    2130903722,
    2130903723,
    2130903724,
    2130903725,
    2130903726,
    2130903727,
    2130903728,
    2130903729,
    2130903730,
    2130903731,
    2130903732,
    2130903733,
    2130903734,
    2130903735,
    2130903736,
    2130903737,
    2130903738,
    2130903739,
    2130903740,
    2130903741,
    2130903742,
    2130903744,
    2130903745,
    2130903746,
    2130903747,
    2130903748,
    2130903749,
    2130903750,
    2130903751,
    2130903752,
    2130903755,
    2130903756,
    2130903760
  };
  public static int[] styleableG1 = new int[]{
    2130903358,
    2130903982
  };
  /**
   * 123 entries, one fewer than styleableE1, with different members as noted there; it also lacks
   * 2130903738, which both styleableE1 and styleableF1 hold.
   */
  public static int[] styleableH1 = new int[]{
    16842948,
    16842960,
    16842972,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843189,
    16843190,
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843701,
    16843702,
    16843770,
    16843840,
    2130903092,
    2130903095,
    2130903143,
    2130903144,
    2130903145,
    2130903218,
    2130903351,
    2130903355,
    2130903356,
    2130903422,
    2130903447,
    2130903544,
    2130903545,
    2130903546,
    2130903547,
    2130903548,
    2130903549,
    2130903550,
    2130903551,
    2130903552,
    2130903553,
    2130903554,
    2130903555,
    2130903556,
    2130903558,
    2130903559,
    2130903560,
    2130903561,
    2130903562,
    2130903593,
    2130903697,
    2130903698,
    2130903699,
    2130903700,
    2130903701,
    2130903702,
    2130903703,
    2130903704,
    2130903705,
    2130903706,
    2130903707,
    2130903708,
    2130903709,
    2130903710,
    2130903711,
    2130903712,
    2130903713,
    2130903714,
    2130903716,
    2130903717,
    2130903718,
    2130903719,
    2130903720,
    2130903721,
    2130903722,
    2130903723,
    2130903724,
    2130903725,
    2130903726,
    2130903727,
    2130903728,
    2130903729,
    2130903730,
    2130903731,
    2130903732,
    2130903733,
    2130903734,
    2130903735,
    2130903736,
    2130903737,
    2130903739,
    2130903740,
    2130903741,
    2130903742,
    2130903744,
    2130903745,
    2130903746,
    2130903747,
    2130903748,
    2130903749,
    2130903750,
    2130903751,
    2130903752,
    2130903755,
    2130903760,
    2130903926,
    2130903927,
    2130903971,
    2130903978,
    2130903983,
    2130903998,
    2130904116,
    2130904322,
    2130904324
  };
  public static int[] styleableI1 = new int[]{
    2130903680,
    2130904126
  };
  /**
   * Seven entries: 16842931 first, then six larger values.
   */
  public static int[] styleableJ1 = new int[]{
    16842931,
    2130903692,
    2130903693,
    2130903694,
    2130903743,
    2130903753,
    2130903754
  };
  public static int[] styleableK1 = new int[]{
    2130903102,
    2130903400,
    2130903401,
    2130903402,
    2130903403,
    2130903404,
    2130903405,
    2130903407,
    2130903408,
    2130903409,
    2130903874
  };
  public static int[] styleableL1 = new int[]{
    2130903100,
    2130903101,
    2130903142,
    2130903287,
    2130903452,
    2130903579,
    2130904097,
    2130904250
  };
  /**
   * Holds only 2130903468, the value shared by many other arrays.
   */
  public static int[] styleableM1 = new int[]{
    2130903468
  };
  public static int[] styleableN1 = new int[]{
    2130903278,
    2130903468,
    2130903506,
    2130903507,
    2130903603,
    2130904077,
    2130904081
  };
  public static int[] styleableO1 = new int[]{
    2130903146,
    2130903147
  };
  public static int[] styleableR1 = new int[]{
    16842766,
    2130903123,
    2130903124,
    2130903161,
    2130903468,
    2130903484,
    2130903521,
    2130903522,
    2130903603,
    2130903615,
    2130903865,
    2130903992,
    2130904018,
    2130904039,
    2130904047,
    2130904077,
    2130904331
  };
  /**
   * Holds only 2130903146, which is also the first of styleableO1's two entries; the two arrays
   * are separate objects.
   */
  public static int[] styleableS1 = new int[]{
    2130903146
  };
  public static int[] styleableU1 = new int[]{
    2130903669,
    2130903766
  };
  /**
   * Seven entries in one run of consecutive values, 2130903565 to 2130903571.
   */
  public static int[] styleableV1 = new int[]{
    2130903565,
    2130903566,
    2130903567,
    2130903568,
    2130903569,
    2130903570,
    2130903571
  };
  public static int[] styleableW1 = new int[]{
    16844082,
    16844083,
    16844095,
    16844143,
    16844144,
    2130903563,
    2130903572,
    2130903573,
    2130903574,
    2130904329
  };
  public static int[] styleableX1 = new int[]{
    16843017,
    16843264,
    2130903577
  };
  /**
   * Three entries; styleableC1b below is the same list without the middle value 16842960.
   */
  public static int[] styleableB1b = new int[]{
    16842755,
    16842960,
    16842961
  };
  public static int[] styleableC1b = new int[]{
    16842755,
    16842961
  };
  /**
   * Twelve entries, all below 17 million.
   */
  public static int[] styleableD1b = new int[]{
    16843165,
    16843166,
    16843169,
    16843170,
    16843171,
    16843172,
    16843265,
    16843275,
    16844048,
    16844049,
    16844050,
    16844051
  };
  public static int[] styleableE1b = new int[]{
    16843173,
    16844052
  };
  public static int[] styleableF1b = new int[]{
    2130903091,
    2130903158,
    2130903180,
    2130903374,
    2130903395,
    2130903630,
    2130903631,
    2130903632,
    2130903633,
    2130903953,
    2130904020,
    2130904021,
    2130904022,
    2130904344
  };
  public static int[] styleableG1b = new int[]{
    2130903810,
    2130903811,
    2130903812,
    2130903955,
    2130903957,
    2130903958,
    2130903960,
    2130903962
  };
  /**
   * Nineteen entries; its opening run 16843551 to 16843560 is also found in styleableH7 and, with
   * gaps, in styleableI1b and styleableK1b.
   */
  public static int[] styleableH1b = new int[]{
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130903399,
    2130903578,
    2130903926,
    2130903928,
    2130904320,
    2130904322,
    2130904324
  };
  /**
   * Twenty-one entries. Its first sixteen match styleableK1b exactly; the tails differ by one
   * step, this array ending with 2130904346 to 2130904350 and styleableK1b with 2130904345 to
   * 2130904349.
   */
  public static int[] styleableI1b = new int[]{
    16843551,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130903399,
    2130903578,
    2130903926,
    2130903928,
    2130904322,
    2130904324,
    2130904346,
    2130904347,
    2130904348,
    2130904349,
    2130904350
  };
  public static int[] styleableJ1b = new int[]{
    2130903399,
    2130903447,
    2130903578,
    2130903678,
    2130903928,
    2130903971,
    2130903973,
    2130903974,
    2130903975,
    2130903976,
    2130904091,
    2130904322
  };
  /**
   * Twenty-one entries, the same length as styleableI1b; compare entries one by one, not just
   * lengths, before treating the two as interchangeable.
   */
  public static int[] styleableK1b = new int[]{
    16843551,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130903399,
    2130903578,
    2130903926,
    2130903928,
    2130904322,
    2130904324,
    2130904345,
    2130904346,
    2130904347,
    2130904348,
    2130904349
  };
  public static int[] styleableL1b = new int[]{
    2130903578,
    2130903928,
    2130903929,
    2130903930,
    2130903945,
    2130903947,
    2130903948,
    2130904326,
    2130904327,
    2130904328,
    2130904339,
    2130904340,
    2130904341
  };
  /**
   * Seventy-six entries, positions 0 to 75; it shares styleableE1's first value, 16842948.
   */
  public static int[] styleableM1b = new int[]{
    16842948,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843701,
    16843702,
    2130903143,
    2130903144,
    2130903145,
    2130903218,
    2130903355,
    2130903356,
    2130903593,
    2130903697,
    2130903698,
    2130903699,
    2130903700,
    2130903701,
    2130903702,
    2130903703,
    2130903704,
    2130903705,
    2130903706,
    2130903707,
    2130903708,
    2130903709,
    2130903710,
    2130903711,
    2130903712,
    2130903713,
    2130903714,
    2130903715,
    2130903716,
    2130903717,
    2130903718,
    2130903719,
    2130903720,
    2130903721,
    2130903722,
    2130903723,
    2130903724,
    2130903725,
    2130903726,
    2130903727,
    2130903728,
    2130903729,
    2130903730,
    2130903732,
    2130903733,
    2130903734,
    2130903735,
    2130903736,
    2130903737,
    2130903738,
    2130903739,
    2130903740,
    2130903741,
    2130903742,
    2130903744,
    2130903745,
    2130903746,
    2130903747,
    2130903748,
    2130903749,
    2130903750,
    2130903751,
    2130903752,
    2130903755,
    2130903760,
    2130903864,
    2130903869,
    2130903875,
    2130903879
  };
  public static int[] styleableN1b = new int[]{
    16842927,
    16842948,
    16843046,
    16843047,
    16843048,
    2130903427,
    2130903432,
    2130903870,
    2130904075
  };
  public static int[] styleableO1b = new int[]{
    16842931,
    16842996,
    16842997,
    16843137
  };
  public static int[] styleableP1 = new int[]{
    2130903634,
    2130903638,
    2130904316
  };
  public static int[] styleableQ1 = new int[]{
    16843436,
    16843437
  };
  public static int[] styleableR1b = new int[]{
    2130903116,
    2130903117,
    2130903118,
    2130903119,
    2130903123
  };
  /**
   * Six entries in one consecutive run, 2130903813 to 2130903818.
   */
  public static int[] styleableS1b = new int[]{
    2130903813,
    2130903814,
    2130903815,
    2130903816,
    2130903817,
    2130903818
  };
  public static int[] styleableT1 = new int[]{
    16843296,
    16843916,
    2130903460,
    2130904084,
    2130904085,
    2130904086,
    2130904087
  };
  /**
   * Twenty-two entries; it includes the run 16843191 to 16843194 that also opens styleableL2.
   */
  public static int[] styleableB2 = new int[]{
    16842964,
    16843191,
    16843192,
    16843193,
    16843194,
    16843237,
    2130903123,
    2130903124,
    2130903383,
    2130903468,
    2130903616,
    2130903618,
    2130903619,
    2130903620,
    2130903622,
    2130903623,
    2130904018,
    2130904039,
    2130904047,
    2130904130,
    2130904131,
    2130904293
  };
  public static int[] styleableW2b = new int[]{
    16842766,
    2130903223,
    2130904036,
    2130904090
  };
  /**
   * Eleven entries; its last entry, 2130904363, leaves 16579284 of headroom below
   * Integer.MAX_VALUE (2147483647), so adding more than that to it in int arithmetic wraps to a
   * negative number.
   */
  public static int[] styleableB2b = new int[]{
    16843277,
    2130903123,
    2130903411,
    2130903412,
    2130903413,
    2130903414,
    2130903941,
    2130904003,
    2130904361,
    2130904362,
    2130904363
  };
  public static int[] styleableL2 = new int[]{
    16843191,
    16843192,
    16843193,
    16843194,
    2130903650,
    2130903662,
    2130903663,
    2130903670,
    2130903671,
    2130903676
  };
  public static int[] styleableW2c = new int[]{
    16843237,
    2130903201,
    2130903225,
    2130903227,
    2130903228,
    2130903229,
    2130903230,
    2130904018,
    2130904039,
    2130904047,
    2130904120,
    2130904130,
    2130904131
  };
  /**
   * Eleven entries; it ends with 2130904333, which is also the sole entry of styleableN5 and the
   * last entry of styleableU3.
   */
  public static int[] styleableH3 = new int[]{
    16843015,
    2130903186,
    2130903188,
    2130903190,
    2130903191,
    2130903196,
    2130903217,
    2130903232,
    2130903485,
    2130903492,
    2130904333
  };
  public static int[] styleableS3 = new int[]{
    2130904121,
    2130904122
  };
  public static int[] styleableT3 = new int[]{
    2130903428,
    2130903430,
    2130903431,
    2130903433,
    2130903687
  };
  public static int[] styleableU3 = new int[]{
    2130903196,
    2130904333
  };
  public static int[] styleableX3 = new int[]{
    2130904039,
    2130904047
  };
  public static int[] styleableA3 = new int[]{
    2130904254,
    2130904255,
    2130904256,
    2130904257,
    2130904311,
    2130904312,
    2130904313
  };
  /**
   * Three entries; its last two, 16844159 and 2130903765, also end styleableF3, which differs only
   * in its first value.
   */
  public static int[] styleableB3 = new int[]{
    16843958,
    16844159,
    2130903765
  };
  public static int[] styleableF3 = new int[]{
    16842804,
    16844159,
    2130903765
  };
  public static int[] styleableJ3 = new int[]{
    2130903123,
    2130903266,
    2130903679
  };
  public static int[] styleableK3 = new int[]{
    2130903784,
    2130903786,
    2130903935,
    2130904139,
    2130904279
  };
  public static int[] styleableQ3 = new int[]{
    16842766,
    16842960,
    16843156,
    16843230,
    16843231,
    16843232
  };
  /**
   * Twenty-three entries: thirteen values below 17 million, then ten larger ones.
   */
  public static int[] styleableR3 = new int[]{
    16842754,
    16842766,
    16842960,
    16843014,
    16843156,
    16843230,
    16843231,
    16843233,
    16843234,
    16843235,
    16843236,
    16843237,
    16843375,
    2130903055,
    2130903075,
    2130903077,
    2130903090,
    2130903359,
    2130903622,
    2130903623,
    2130903943,
    2130904073,
    2130904301
  };
  public static int[] styleableS3b = new int[]{
    16842926,
    16843052,
    16843053,
    16843054,
    16843055,
    16843056,
    16843057,
    2130903991,
    2130904132
  };
  /**
   * Six entries in one consecutive run, 2130903880 to 2130903885.
   */
  public static int[] styleableT3b = new int[]{
    2130903880,
    2130903881,
    2130903882,
    2130903883,
    2130903884,
    2130903885
  };
  public static int[] styleableU3b = new int[]{
    2130903092,
    2130903095,
    2130903447,
    2130903925,
    2130903927,
    2130903971,
    2130903996,
    2130903997,
    2130903998,
    2130904322
  };
  public static int[] styleableV3 = new int[]{
    2130903946,
    2130903949
  };
  public static int[] styleableW3 = new int[]{
    2130903098,
    2130903396,
    2130903689,
    2130903886,
    2130903926,
    2130904078
  };
  public static int[] styleableX3b = new int[]{
    2130903415,
    2130903690
  };
  public static int[] styleableY3 = new int[]{
    2130904181,
    2130904182,
    2130904183
  };
  public static int[] styleableZ3 = new int[]{
    16843093,
    16843097,
    16843173,
    2130903809,
    2130904039
  };
  /**
   * Sixteen entries; 2130903676 here also appears in styleableL2 and styleableC4.
   */
  public static int[] styleableA4 = new int[]{
    2130903078,
    2130903123,
    2130903468,
    2130903648,
    2130903649,
    2130903654,
    2130903655,
    2130903659,
    2130903660,
    2130903661,
    2130903673,
    2130903674,
    2130903675,
    2130903676,
    2130903684,
    2130903871
  };
  public static int[] styleableB4 = new int[]{
    2130903596,
    2130903657,
    2130903873,
    2130903955,
    2130903960,
    2130903962,
    2130904039,
    2130904047
  };
  /**
   * Thirty-six entries, positions 0 to 35, opening with 16842931 like styleableB.
   */
  public static int[] styleableC4 = new int[]{
    16842931,
    16842964,
    16842973,
    16843039,
    2130903164,
    2130903430,
    2130903431,
    2130903458,
    2130903468,
    2130903596,
    2130903649,
    2130903651,
    2130903653,
    2130903654,
    2130903655,
    2130903656,
    2130903661,
    2130903662,
    2130903663,
    2130903664,
    2130903665,
    2130903666,
    2130903667,
    2130903668,
    2130903672,
    2130903674,
    2130903676,
    2130903677,
    2130903871,
    2130904039,
    2130904047,
    2130904133,
    2130904134,
    2130904135,
    2130904136,
    2130904302
  };
  public static int[] styleableD4 = new int[]{
    2130903263,
    2130904180
  };
  /**
   * Nineteen entries; 2130904101 to 2130904105 form a consecutive run.
   */
  public static int[] styleableE4 = new int[]{
    2130903104,
    2130903444,
    2130903445,
    2130903446,
    2130903764,
    2130903860,
    2130903868,
    2130903931,
    2130903939,
    2130903951,
    2130904019,
    2130904101,
    2130904102,
    2130904103,
    2130904104,
    2130904105,
    2130904303,
    2130904304,
    2130904305
  };
  public static int[] styleableF4 = new int[]{
    16843126,
    16843465,
    2130903952
  };
  public static int[] styleableG4 = new int[]{
    2130904117
  };
  public static int[] styleableH4 = new int[]{
    16842972,
    16843551,
    2130903731,
    2130903926,
    2130904342
  };
  public static int[] styleableI4 = new int[]{
    2130903841
  };
  public static int[] styleableK4 = new int[]{
    2130903877,
    2130904334
  };
  public static int[] styleableL4 = new int[]{
    2130903954,
    2130903961
  };
  public static int[] styleableM4 = new int[]{
    16842948,
    16842987,
    16842993,
    2130903523,
    2130903524,
    2130903525,
    2130903526,
    2130903527,
    2130903691,
    2130904017,
    2130904096,
    2130904107
  };
  public static int[] styleableO4 = new int[]{
    2130903643
  };
  public static int[] styleableP4 = new int[]{
    2130903153
  };
  public static int[] styleableR4 = new int[]{
    16842804,
    16843087,
    16843088,
    2130903123,
    2130903416,
    2130903418,
    2130903468,
    2130903576,
    2130903604,
    2130903935,
    2130904130,
    2130904131,
    2130904277
  };
  /**
   * Twenty-nine entries, the same length as styleableA but with different content, so the two
   * cannot be swapped.
   */
  public static int[] styleableS4 = new int[]{
    16842804,
    16842970,
    16843039,
    16843087,
    16843088,
    16843296,
    16843364,
    2130903093,
    2130903094,
    2130903106,
    2130903113,
    2130903123,
    2130903268,
    2130903349,
    2130903417,
    2130903581,
    2130903596,
    2130903604,
    2130903624,
    2130903688,
    2130903999,
    2130904000,
    2130904028,
    2130904029,
    2130904030,
    2130904137,
    2130904146,
    2130904332,
    2130904343
  };
  /**
   * Ten entries covering 2130903378 to 2130903388 except 2130903383, which appears in styleableB2
   * instead.
   */
  public static int[] styleableT4 = new int[]{
    2130903378,
    2130903379,
    2130903380,
    2130903381,
    2130903382,
    2130903384,
    2130903385,
    2130903386,
    2130903387,
    2130903388
  };
  public static int[] styleableE4b = new int[]{
    2130903366,
    2130903367,
    2130903368,
    2130903369,
    2130903370,
    2130903371,
    2130903372,
    2130904039,
    2130904047,
    2130904130,
    2130904131
  };
  public static int[] styleableO4b = new int[]{
    16843039,
    16843040,
    16843840,
    2130903123,
    2130903148,
    2130903377,
    2130904039,
    2130904047
  };
  /**
   * Thirty entries, positions 0 to 29, the same length as styleableF7.
   */
  public static int[] styleableU4 = new int[]{
    16842766,
    16842788,
    16843078,
    16843486,
    16843487,
    2130903594,
    2130903595,
    2130903682,
    2130903683,
    2130903878,
    2130904251,
    2130904252,
    2130904253,
    2130904258,
    2130904259,
    2130904260,
    2130904264,
    2130904265,
    2130904266,
    2130904267,
    2130904268,
    2130904272,
    2130904273,
    2130904274,
    2130904307,
    2130904308,
    2130904309,
    2130904314,
    2130904315,
    2130904316
  };
  public static int[] styleableV4 = new int[]{
    2130904093,
    2130904094,
    2130904095
  };
  public static int[] styleableW4 = new int[]{
    16843039,
    2130903076,
    2130903096,
    2130903120,
    2130903123,
    2130903124,
    2130903468,
    2130903861,
    2130904039,
    2130904047
  };
  public static int[] styleableH5 = new int[]{
    16842930,
    16843126,
    16843131,
    16843362,
    2130903986
  };
  public static int[] styleableI5 = new int[]{
    16842960,
    2130903357
  };
  /**
   * Identical in content and order to styleableH, yet a distinct array object; editing either
   * leaves the other unchanged.
   */
  public static int[] styleableJ5 = new int[]{
    16843036,
    16843156,
    16843157,
    16843158,
    16843532,
    16843533
  };
  /**
   * Holds only 16843161, shared with styleableI and styleableJ.
   */
  public static int[] styleableK5 = new int[]{
    16843161
  };
  public static int[] styleableL5 = new int[]{
    2130903419
  };
  public static int[] styleableM5 = new int[]{
    16843044,
    16843045,
    16843074,
    2130904079,
    2130904100,
    2130904147,
    2130904148,
    2130904150,
    2130904261,
    2130904262,
    2130904263,
    2130904306,
    2130904318,
    2130904319
  };
  public static int[] styleableN5 = new int[]{
    2130904333
  };
  public static int[] styleableO5 = new int[]{
    16842754,
    16842994,
    16843087
  };
  /**
   * Twenty-seven entries: 2130904151 to 2130904172 run consecutively, then 2130904173 and
   * 2130904176 are skipped, so an entry's position cannot be computed as the value minus
   * 2130904151 past position 21.
   */
  public static int[] styleableP5 = new int[]{
    2130904151,
    2130904152,
    2130904153,
    2130904154,
    2130904155,
    2130904156,
    2130904157,
    2130904158,
    2130904159,
    2130904160,
    2130904161,
    2130904162,
    2130904163,
    2130904164,
    2130904165,
    2130904166,
    2130904167,
    2130904168,
    2130904169,
    2130904170,
    2130904171,
    2130904172,
    2130904174,
    2130904175,
    2130904177,
    2130904178,
    2130904179
  };
  /**
   * Sixteen entries; its last four also end styleableR.
   */
  public static int[] styleableQ5 = new int[]{
    16842901,
    16842902,
    16842903,
    16842904,
    16842906,
    16842907,
    16843105,
    16843106,
    16843107,
    16843108,
    16843692,
    16844165,
    2130903564,
    2130903573,
    2130904184,
    2130904239
  };
  public static int[] styleableE5 = new int[]{
    2130904234
  };
  /**
   * Seventy-four entries, positions 0 to 73, with several consecutive runs such as 2130903169 to
   * 2130903179.
   */
  public static int[] styleableG5 = new int[]{
    16842766,
    16842906,
    16843039,
    16843071,
    16843088,
    16843095,
    16843098,
    2130903169,
    2130903170,
    2130903171,
    2130903172,
    2130903173,
    2130903174,
    2130903175,
    2130903176,
    2130903177,
    2130903178,
    2130903179,
    2130903389,
    2130903390,
    2130903391,
    2130903392,
    2130903393,
    2130903394,
    2130903397,
    2130903398,
    2130903474,
    2130903475,
    2130903476,
    2130903477,
    2130903478,
    2130903479,
    2130903480,
    2130903481,
    2130903486,
    2130903487,
    2130903488,
    2130903489,
    2130903490,
    2130903491,
    2130903493,
    2130903494,
    2130903497,
    2130903598,
    2130903599,
    2130903600,
    2130903601,
    2130903607,
    2130903608,
    2130903609,
    2130903610,
    2130903966,
    2130903967,
    2130903968,
    2130903969,
    2130903970,
    2130903979,
    2130903980,
    2130903981,
    2130903988,
    2130903989,
    2130903990,
    2130904039,
    2130904047,
    2130904109,
    2130904110,
    2130904111,
    2130904112,
    2130904113,
    2130904114,
    2130904115,
    2130904143,
    2130904144,
    2130904145
  };
  public static int[] styleableB7 = new int[]{
    16842804,
    2130903482,
    2130903483
  };
  /**
   * Thirty entries; it shares the run 2130903360 to 2130903365 and several other values with
   * styleableA.
   */
  public static int[] styleableF7 = new int[]{
    16842927,
    16843072,
    2130903187,
    2130903276,
    2130903277,
    2130903360,
    2130903361,
    2130903362,
    2130903363,
    2130903364,
    2130903365,
    2130903783,
    2130903785,
    2130903862,
    2130903871,
    2130903933,
    2130903934,
    2130903986,
    2130904138,
    2130904140,
    2130904141,
    2130904278,
    2130904282,
    2130904283,
    2130904284,
    2130904285,
    2130904286,
    2130904287,
    2130904289,
    2130904290
  };
  public static int[] styleableG7 = new int[]{
    16842804,
    16842904,
    16842965,
    16842998,
    16843071,
    16843072,
    16843087,
    2130903123,
    2130904076
  };
  /**
   * Twelve entries; it starts at 16843552, one past the first value of the same run in
   * styleableH1b.
   */
  public static int[] styleableH7 = new int[]{
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130904320
  };
  public static int[] styleableI7 = new int[]{
    16842960,
    2130903112,
    2130903353,
    2130903354,
    2130903463,
    2130903690,
    2130903923,
    2130903971,
    2130904108,
    2130904321,
    2130904323
  };
  public static int[] styleableJ7 = new int[]{
    2130903357,
    2130904012,
    2130904013,
    2130904014,
    2130904015
  };
  /**
   * Five entries; its first, 16842752, is smaller than any other array entry seen in this class.
   */
  public static int[] styleableK7 = new int[]{
    16842752,
    16842970,
    2130903956,
    2130903959,
    2130904249
  };
  public static int[] styleableL7 = new int[]{
    16842964,
    2130903123,
    2130903124
  };
  /**
   * Holds only 16842948, the first entry of styleableE1, styleableF1, styleableH1, styleableM1b
   * and styleableM4.
   */
  public static int[] styleableM7 = new int[]{
    16842948
  };
  /**
   * Three entries, all below 17 million; it is the last array, and the class closes after it.
   */
  public static int[] styleableN7 = new int[]{
    16842960,
    16842994,
    16842995
  };
}
