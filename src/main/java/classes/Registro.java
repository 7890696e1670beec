/*
 * Plain data holder for the user's details and for the settings that price a configuration: profit
 * percentage, UF, currency and dollar rate. It also holds the counter that numbers each saved
 * configuration. ControlePrincipal writes a default one on first run and reads it again on each
 * return to the start screen, and Passo9Finalizar advances the counter after a save.
 */
package classes;

/**
 * Registro do usuário, gravado em registro.configmax pelo Arquivo. Os textos começam vazios.
 */
public class Registro {

	/**
	 * Set to 2 in the default registration written on first run.
	 */
	private int tipoUsuario;
	private int pessoaFisicaJuridica;
	/**
	 * Empty rather than null, so the round-trip test expects "" back for every text field that was
	 * never set.
	 */
	private String nome = "";
	private String cpfCnpj = "";
	private String rgIe = "";
	private String nomeFantasia = "";
	private String contato = "";
	private String endereco = "";
	private String numero = "";
	private String complemento = "";
	private String bairro = "";
	private String cep = "";
	private String cidade = "";
	/**
	 * UF of the user; the test expects list prices to rise by it, for example by 1.12 for SP and
	 * 1.03 for SC on an ordinary product, with no change for RS.
	 */
	private String uf = "";
	private String fone1 = "";
	private String fone2 = "";
	private String email = "";
	private String serial = "";
	private String senha = "";
	private String dataRegistro = "";
	/**
	 * Number of the last saved configuration; a save with 3 here writes Configuracao4.configmax
	 * and then stores 4.
	 */
	private int numUltimaConfig;
	/**
	 * Profit in percent, 20 by default; 20 multiplies ordinary list prices by 1.2.
	 */
	private int lucro;
	private String emailVendedorResponsavel = "";
	private String idioma = "";
	/**
	 * Currency symbol, R$ by default; it labels the budget columns, and with US$ the prices are
	 * converted with the dollar rate.
	 */
	private String moeda = "";
	/**
	 * Dollar rate, 4.95 by default; in US$ a price is multiplied by 0.9, divided by the rate minus
	 * 0.3 and rounded to cents.
	 */
	private double cotacaoDolar;

	public int getTipoUsuario() {
		return tipoUsuario;
	}

	public void setTipoUsuario(int tipoUsuario) {
		this.tipoUsuario = tipoUsuario;
	}

	public int getPessoaFisicaJuridica() {
		return pessoaFisicaJuridica;
	}

	public void setPessoaFisicaJuridica(int pessoaFisicaJuridica) {
		this.pessoaFisicaJuridica = pessoaFisicaJuridica;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCpfCnpj() {
		return cpfCnpj;
	}

	public void setCpfCnpj(String cpfCnpj) {
		this.cpfCnpj = cpfCnpj;
	}

	public String getRgIe() {
		return rgIe;
	}

	public void setRgIe(String rgIe) {
		this.rgIe = rgIe;
	}

	public String getNomeFantasia() {
		return nomeFantasia;
	}

	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}

	public String getContato() {
		return contato;
	}

	public void setContato(String contato) {
		this.contato = contato;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getComplemento() {
		return complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	public String getCidade() {
		return cidade;
	}

	public void setCidade(String cidade) {
		this.cidade = cidade;
	}

	public String getUf() {
		return uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}

	public String getFone1() {
		return fone1;
	}

	public void setFone1(String fone1) {
		this.fone1 = fone1;
	}

	public String getFone2() {
		return fone2;
	}

	public void setFone2(String fone2) {
		this.fone2 = fone2;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getDataRegistro() {
		return dataRegistro;
	}

	public void setDataRegistro(String dataRegistro) {
		this.dataRegistro = dataRegistro;
	}

	public int getNumUltimaConfig() {
		return numUltimaConfig;
	}

	public void setNumUltimaConfig(int numUltimaConfig) {
		this.numUltimaConfig = numUltimaConfig;
	}

	public int getLucro() {
		return lucro;
	}

	public void setLucro(int lucro) {
		this.lucro = lucro;
	}

	public String getEmailVendedorResponsavel() {
		return emailVendedorResponsavel;
	}

	public void setEmailVendedorResponsavel(String emailVendedorResponsavel) {
		this.emailVendedorResponsavel = emailVendedorResponsavel;
	}

	public String getIdioma() {
		return idioma;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	public String getMoeda() {
		return moeda;
	}

	public void setMoeda(String moeda) {
		this.moeda = moeda;
	}

	public double getCotacaoDolar() {
		return cotacaoDolar;
	}

	public void setCotacaoDolar(double cotacaoDolar) {
		this.cotacaoDolar = cotacaoDolar;
	}
}
