/*
 * Groups the glow, soft edge and reflection effect properties of one chart element. Each of these
 * can be read and replaced on its own through its getter and setter.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.zmps.conversion.image.GlowProperties;
import com.syvinex.zmps.conversion.image.ReflectionProperties;
import com.syvinex.zmps.conversion.image.SoftEdgeProperties;

public class GOEffects {

	private GlowProperties glowProps;
	private SoftEdgeProperties softEdgeProps;
	private ReflectionProperties reflProps;

	public GOEffects() {
	}

	/*
	 * Copy constructor
	 */
	public GOEffects(GOEffects copy) {
		this.glowProps = new GlowProperties(copy.glowProps);
		this.softEdgeProps = new SoftEdgeProperties(copy.softEdgeProps);
		this.reflProps = new ReflectionProperties(copy.reflProps);
	}

	public GlowProperties getGlowProps() {
		return glowProps;
	}

	public void setGlowProps(GlowProperties glowProps) {
		this.glowProps = glowProps;
	}

	public SoftEdgeProperties getSoftEdgeProps() {
		return softEdgeProps;
	}

	public void setSoftEdgeProps(SoftEdgeProperties softEdgeProps) {
		this.softEdgeProps = softEdgeProps;
	}

	public ReflectionProperties getReflProps() {
		return reflProps;
	}

	public void setReflProps(ReflectionProperties reflProps) {
		this.reflProps = reflProps;
	}

}
