/*
 * Holds one drink read from the bar section of the config. It is a mutable bean that is filled
 * field by field through its setters and read back through getters that box the primitive fields.
 */
package prinoRa;

import org.bukkit.Color;

public class Drink {

	private String name,color,lore;
	private double price;
	private int slot,sanityReduce;
	private String effectType;
	/**
	 * Stays 0.0 for a drink that runs a command, because the loader sets either the duration or
	 * the command for each drink, never both.
	 */
	private double duration;
	private Color previewColor;
	/**
	 * Null for potion drinks. The generated default for this field contains a {player}
	 * placeholder.
	 */
	private String command;
	
	public Drink(){
		
	}
	public String getName(){
		return name;
	}
	public String getColor(){
		return color;
	}
	
	public Double getPrice(){
		return price;
	}
	public Integer getSlot(){
		return slot;
	}
	public Integer getSanity(){
		return sanityReduce;
	}
	public String getEffectType(){
		return effectType;
	}
	public Double getDuration(){
		return duration;
	}
	public String getLore(){
		return lore;
	}
	public Color getpreviewColor(){
		return previewColor;
	}
	public String getCommand(){
		return command;
	}

	public void setName(String newName){
		this.name = newName;
	}	
	public void setColor(String newClr){
		this.color = newClr;
	}	
	/**
	 * Passing null here, or to any other boxed setter, throws NullPointerException when the value
	 * is unboxed into the primitive field.
	 */
	public void setPrice(Double newPrice){
		this.price = newPrice;
	}
	public void setSlot(Integer newSlot){
		this.slot = newSlot;
	}	
	public void setSanity(Integer newSan){
		this.sanityReduce = newSan;
	}
	public void setLore(String newlore){
		this.lore = newlore;
	}
	public void setpreviewColor(Color newColor){
		this.previewColor = newColor;
	}
	public void setEffectType(String newEFT){
		this.effectType = newEFT;
	}
	public void setDuration(Double newDUR){
		this.duration = newDUR;
	}	
	public void setCommand(String newcmd){
		this.command = newcmd;
	}	
	


}
