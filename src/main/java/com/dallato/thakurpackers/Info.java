package com.dallato.thakurpackers;

/**
 * The customer's answers, collected screen by screen and read by Contact when the enquiry is sent.
 * Item counts are held as strings, in the order of CheckList's labels.
 */
public class Info {
    public static String date, time, typeOfHouse;
    public static String srcLocality, desLocality, srcFloor, desFloor, srcLift, desLift;
    public static String
            sofa_3_seater, sofa_2_seater, sofa_single_seater, sofa_Cum_bed, ct, dcb, dcd, scb, sc,
            diwan, DTG1, DTG2, DTG3, DTW1, DTW2, DTW3, almara_big, almara_Small, baby_cot, sc_big,
            sc_small, shoe_rack, iron_rack, book_rack, file_rack, cloth_stand, chair_wood,
            chair_plastic, chair_fold, chair_rock, dress_table, comp_table, table, chest_draw, bunk_bed,
            wooden_single, wooden_two, wooden_three, wooden_four, war_single, war_two, war_three,
            war_four, table_fans, ceiling_fan, geyser, ac_split, ac_win, vaccum, fax_machine, servers,
            ups, invertors, printer, comp, music_sys, washing_machine, fridge_double, fridge_single,
            tv_full, tv_port, aqua_guard, utensils, gas, dish_waser, kitchen_rack, water_filter,
            micro_oven, mixer, bike, scooter, car_mid, car_big, mattress, beddings, clothes, toys,
            mirror, frames, temple, paintings, pots, vase, suitcases, bags, crockery, trunk, wooden,
            miscellaneous, drum, aquarium, bean, trade, exercise, sewing, books;
}
