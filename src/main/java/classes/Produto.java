/*
 * Holds one product offered by a configuration step: code, texts, unit price, requested amount,
 * unit of measure, image and an optional list of sub-products. Arquivo fills in the price from the
 * product list, and the budget step multiplies amount by unit price for the product and for each
 * of its items.
 */
package classes;

import java.util.List;

/**
 * Produto oferecido em um passo da configuração; a composição (módulo) pode ser nula.
 */
public class Produto {

	private String codigo;
	private String descricao;
	private String nomeOficial;
	/**
	 * Replaced by the list price with profit, UF and currency applied; a code missing from the
	 * list keeps its own value.
	 */
	private double valorUnitario;
	/**
	 * A float so that amounts such as 12.5 metres fit; in a reopened configuration the first
	 * position holds the number of sets instead.
	 */
	private float quantSolicitada;
	private String uNMedida;
	/**
	 * May be null; items with amount zero are left out of the budget.
	 */
	private List<Produto> composicao;
	private String imagem;

	public Produto(String codigo, String descricao, String nomeOficial, double valorUnitario, float quantSolicitada,
			String uNMedida, List<Produto> composicao, String imagem) {
		this.codigo = codigo;
		this.descricao = descricao;
		this.nomeOficial = nomeOficial;
		this.valorUnitario = valorUnitario;
		this.quantSolicitada = quantSolicitada;
		this.uNMedida = uNMedida;
		this.composicao = composicao;
		this.imagem = imagem;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getNomeOficial() {
		return nomeOficial;
	}

	public void setNomeOficial(String nomeOficial) {
		this.nomeOficial = nomeOficial;
	}

	public double getValorUnitario() {
		return valorUnitario;
	}

	public void setValorUnitario(double valorUnitario) {
		this.valorUnitario = valorUnitario;
	}

	public float getQuantSolicitada() {
		return quantSolicitada;
	}

	public void setQuantSolicitada(float quantSolicitada) {
		this.quantSolicitada = quantSolicitada;
	}

	public String getUNMedida() {
		return uNMedida;
	}

	public List<Produto> getComposicao() {
		return composicao;
	}

	public String getImagem() {
		return imagem;
	}
}
