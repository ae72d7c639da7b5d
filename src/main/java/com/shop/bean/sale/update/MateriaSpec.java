/*
 * Holds one materia string and one materiaPer string, both null until set, with plain accessors.
 * SpecDetail and UpdateSaleBean each keep a list of these.
 */
package com.shop.bean.sale.update;

public class MateriaSpec {
	
	private String materiaPer;
	
	private String materia;

	public String getMateria() {
		return materia;
	}

	public void setMateria(String materia) {
		this.materia = materia;
	}

	public String getMateriaPer() {
		return materiaPer;
	}

	public void setMateriaPer(String materiaPer) {
		this.materiaPer = materiaPer;
	}

	@Override
	public String toString() {
		return "MateriaSpec [materia=" + materia + ", materiaPer=" + materiaPer
				+ "]";
	}
	
}
